/*
 * Nests the Patient body under "patient", which gives {"patient": {"sex_assigned_at_birth_id": …}}
 * on the wire.
 */
package com.raldafen.models.api.sexassignedatbirth

import com.google.gson.annotations.SerializedName

data class PatientSexAssignedAtBirthRequest(
    @SerializedName("patient") val patient: Patient
)
