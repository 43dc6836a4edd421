package com.raldafen.models.api

import com.google.gson.Gson
import com.google.gson.TypeAdapter
import com.google.gson.TypeAdapterFactory
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter
import com.raldafen.models.enumz.fwf.FwfState

/**
 * A US state that the backend sends as its bare abbreviation.
 */
data class MdlStateWrapper(val state: FwfState? = null) {

    /**
     * Reads and writes the wrapper as the state alone, through the adapter Gson has for [FwfState].
     */
    object StateWrapperTypeAdapterFactory : TypeAdapterFactory {
        @Suppress("UNCHECKED_CAST")
        override fun <T> create(pGson: Gson, pType: TypeToken<T>): TypeAdapter<T>? {
            if (pType.rawType != MdlStateWrapper::class.java) return null
            val stateAdapter = pGson.getAdapter(FwfState::class.java)
            return object : TypeAdapter<MdlStateWrapper>() {
                override fun write(pWriter: JsonWriter, pValue: MdlStateWrapper?) =
                    stateAdapter.write(pWriter, pValue?.state)

                override fun read(pReader: JsonReader): MdlStateWrapper = MdlStateWrapper(stateAdapter.read(pReader))
            }.nullSafe() as TypeAdapter<T>
        }
    }
}
