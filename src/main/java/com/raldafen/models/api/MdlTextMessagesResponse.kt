package com.raldafen.models.api

import com.google.common.base.Optional
import com.google.gson.annotations.SerializedName
import com.raldafen.models.model.MdlMessage

/** One page of the patient's received, sent or system messages. */
data class MdlTextMessagesResponse(
    @SerializedName("messages") val messages: Optional<List<MdlMessage>> = Optional.absent()
)
