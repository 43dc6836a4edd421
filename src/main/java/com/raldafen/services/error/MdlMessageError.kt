/*
 * Builds an exception from a field-error body. A present base list wins. Otherwise the first
 * message of the first field in errors is used. MdlRunTimeException holding the whole map is only
 * the last resort.
 */
package com.raldafen.services.error

import com.google.common.base.Optional
import com.google.gson.annotations.SerializedName
import com.raldafen.services.exception.MdlRunTimeException
import com.raldafen.services.exception.model.MdlGeneralException

data class MdlMessageError(
    @SerializedName("errors")
    val errors: LinkedHashMap<String, List<String>>,
    @SerializedName("base")
    val base: Optional<List<String>> = Optional.absent(),
    @SerializedName("error_codes")
    val errorCodes: Optional<List<String>> = Optional.absent()
) : ErrorTransformer.MappableErrorGroup {


    override val exception: MdlRunTimeException
        get() {
            if (base.isPresent) {

                // An empty but present base list still takes this branch, giving a null message.
                return MdlGeneralException(base.get().firstOrNull())

            } else {
                val errorMessage = errors.values.firstOrNull()?.firstOrNull()
                if (errorMessage != null) {
                    return MdlGeneralException(errorMessage)
                }
            }
            return MdlRunTimeException("MdlPatientAppointmentV3Error: $errors")
        }

}
