/*
 * Unwraps the session object, which defaults to an empty MdlSophieSession.
 */
package com.raldafen.models.model

import com.google.gson.annotations.SerializedName

data class MdlSophieSessionResponse(
    @SerializedName("session") val session: MdlSophieSession = MdlSophieSession()
)
