/*
 * Lists the physicians a patient may see, each with an id and name; the list is absent by default.
 */
package com.raldafen.models.model

import com.google.common.base.Optional
import com.google.gson.annotations.SerializedName

data class MdlAllowedPhysicians(
    @SerializedName("physicians") val physicians: Optional<List<MdlAppointmentProvider>> = Optional.absent()
)
