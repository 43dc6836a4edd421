/*
 * A distinct MdlHttpException type. @JvmOverloads lets Java code pass just the code, and the
 * trailing nullable arguments default to null.
 */
package com.raldafen.services.exception.http

import com.raldafen.services.exception.MdlHttpException

class MdlHttpForbiddenException @JvmOverloads constructor(
    code: Int,
    detailMessage: String? = null,
    throwable: Throwable? = null,
    responseErrorBody: String? = null,
    url: String? = null
) : MdlHttpException(code, detailMessage, throwable, responseErrorBody, url)
