/*
 * Wraps an inner Gson adapter so that Guava Optional values map to plain JSON. A present value is
 * written by the inner adapter. An absent or null Optional is written as JSON null. On read, JSON
 * null becomes absent, so the result is never null.
 */
package com.raldafen.services.typeadapters.optional

import com.google.common.base.Optional
import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter

class MdlGuavaOptionalTypeAdapter<T>(private val adapter: TypeAdapter<T>) : TypeAdapter<Optional<T>?>() {
    override fun write(pWriter: JsonWriter, pValue: Optional<T>?) {
        if (pValue != null && pValue.isPresent) {
            adapter.write(pWriter, pValue.get())
        } else {
            pWriter.nullValue()
        }
    }

    override fun read(pReader: JsonReader): Optional<T> {
        return if (pReader.peek() == JsonToken.NULL) {
            pReader.nextNull()
            Optional.absent<T>()
        } else {
            // fromNullable turns a null from the inner adapter into absent and does not throw.
            Optional.fromNullable(adapter.read(pReader))
        }
    }
}
