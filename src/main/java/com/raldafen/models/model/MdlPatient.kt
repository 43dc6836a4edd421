/*
 * Keeps every account field as an Optional and offers copy-based setters for the photo URL and
 * family members, each returning a new instance with that field present, so callers must keep the
 * returned value.
 */
package com.raldafen.models.model

import com.google.common.base.Optional
import com.google.gson.annotations.SerializedName

/**
 * The patient's account details, as read and as sent back to update them.
 */
data class MdlPatient(
    @SerializedName("first_name") val firstName: Optional<String> = Optional.absent(),
    @SerializedName("last_name") val lastName: Optional<String> = Optional.absent(),
    @SerializedName("email") val email: Optional<String> = Optional.absent(),
    @SerializedName("phone") val phone: Optional<String> = Optional.absent(),
    @SerializedName("photo_url") val photoUrl: Optional<String> = Optional.absent(),
    @SerializedName("family_members") val familyMembers: Optional<List<MdlFamilyMember>> = Optional.absent()
) {
    /**
     * The receiver keeps its old photo URL; only the returned copy has the new one.
     */
    fun withPhotoUrl(pPhotoUrl: String) = copy(photoUrl = Optional.of(pPhotoUrl))

    /**
     * Replaces the whole family list rather than appending; an empty list still yields a present
     * Optional.
     */
    fun withFamilyMembers(pFamilyMembers: List<MdlFamilyMember>) = copy(familyMembers = Optional.of(pFamilyMembers))
}
