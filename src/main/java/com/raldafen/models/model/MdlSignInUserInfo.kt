/*
 * The signed-in user's id, which defaults to 0; the Builder also starts at 0, so an id that is
 * never set builds as 0.
 */
package com.raldafen.models.model

import com.google.gson.annotations.SerializedName

data class MdlSignInUserInfo(
    @SerializedName("id") val id: Int = 0
) {
    class Builder {
        private var id: Int = 0

        fun id(pId: Int) = apply { id = pId }

        fun build() = MdlSignInUserInfo(id)
    }

    companion object {
        @JvmStatic
        fun builder() = Builder()
    }
}
