package com.raldafen.models.model

import com.google.common.base.Optional
import com.google.gson.annotations.SerializedName

/** The service types a patient may book in a state, with a given provider where one is named. */
data class MdlServiceTypeListResponse(
    @SerializedName("service_types") val serviceTypes: Optional<List<String>> = Optional.absent()
)
