/*
 * Builds the request that signs in as a dependent, with the dependent's id, the API environment
 * and the app's version name, all required.
 */
package com.raldafen.models.model

import com.google.gson.annotations.SerializedName
import com.raldafen.models.model.apienvironment.MdlApiEnvironment

data class MdlDependentSignIn(
    @SerializedName("dependent_id") val dependentId: Int,
    @SerializedName("api_environment") val apiEnvironment: MdlApiEnvironment,
    @SerializedName("version_name") val versionName: String
) {
    companion object {
        /**
         * Exposes construction to Java as a static call taking the same three values in
         * constructor order.
         */
        @JvmStatic
        fun build(pDependentId: Int, pApiEnvironment: MdlApiEnvironment, pVersionName: String) =
            MdlDependentSignIn(pDependentId, pApiEnvironment, pVersionName)
    }
}
