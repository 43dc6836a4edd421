/*
 * Reads the programs from the "outreach_program_patients" key, so the Kotlin name programs differs
 * from the JSON name.
 */
package com.raldafen.models.api.healthtracking

import com.google.common.base.Optional
import com.google.gson.annotations.SerializedName

data class MdlHealthTrackingProgramsResponse(
    @SerializedName("outreach_program_patients") val programs: Optional<List<MdlHealthTrackingProgram>> = Optional.absent()
)
