/*
 * The Sophie workflows the backend lists, an empty list by default.
 */
package com.raldafen.models.model

import com.google.gson.annotations.SerializedName

data class MdlSophieWorkflowsResponse(
    @SerializedName("workflows") val workflows: List<MdlSophieWorkflow> = emptyList()
)
