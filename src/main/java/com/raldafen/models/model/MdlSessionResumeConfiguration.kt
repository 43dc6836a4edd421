/*
 * Says which MdlSessionRestoreType to use when a session resumes; it is null unless set and is
 * serialized as session_restore_type.
 */
package com.raldafen.models.model

import com.google.gson.annotations.SerializedName
import com.raldafen.models.enumz.MdlSessionRestoreType

data class MdlSessionResumeConfiguration(
    @SerializedName("session_restore_type") val sessionRestoreType: MdlSessionRestoreType? = null
)
