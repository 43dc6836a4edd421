package com.raldafen.models.enumz.helpers

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter

/**
 * An enum whose constants each carry the string that stands for them on the wire.
 */
interface MdlWireValue {
    val value: String
}

/**
 * Writes an enum constant as its wire string and reads it back. A wire string that no constant
 * has reads as [pUnknown] (null unless the enum names a fallback constant).
 */
open class MdlEnumTypeAdapter<E>(
    private val pValues: Array<E>,
    private val pUnknown: E? = null
) : TypeAdapter<E>() where E : Enum<E>, E : MdlWireValue {

    override fun write(pWriter: JsonWriter, pValue: E?) {
        if (pValue == null) pWriter.nullValue() else pWriter.value(pValue.value)
    }

    override fun read(pReader: JsonReader): E? {
        if (pReader.peek() == JsonToken.NULL) {
            pReader.nextNull()
            return null
        }
        val wireValue = pReader.nextString()
        return pValues.firstOrNull { it.value == wireValue } ?: pUnknown
    }
}
