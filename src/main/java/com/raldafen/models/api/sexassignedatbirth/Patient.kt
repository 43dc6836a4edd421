package com.raldafen.models.api.sexassignedatbirth

import com.google.gson.annotations.SerializedName

/**
 * The part of the patient's profile that holds the sex assigned at birth, by its id.
 */
data class Patient(
    @SerializedName("sex_assigned_at_birth_id") val sexAssignedAtBirthId: Int
)
