/*
 * One dependant type as a string id and name; the id fills a new family member's dependantTypeId.
 */
package com.raldafen.models.model

import com.google.common.base.Optional
import com.google.gson.annotations.SerializedName

data class MdlDependantType(
    @SerializedName("id") val id: Optional<String> = Optional.absent(),
    @SerializedName("name") val name: Optional<String> = Optional.absent()
)
