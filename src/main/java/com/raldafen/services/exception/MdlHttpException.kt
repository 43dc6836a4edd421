/*
 * Defines the HTTP failure exception, which keeps the status code, the optional raw error body and
 * the request URL. It also provides a factory that chooses a subclass by status code, so callers
 * can catch specific statuses. Later, getResponseErrorBodyAs parses the stored body as JSON into a
 * type the caller asks for.
 */
package com.raldafen.services.exception

import com.raldafen.services.exception.http.MdlHttpBadGatewayErrorException
import com.raldafen.services.exception.http.MdlHttpBadRequestException
import com.raldafen.services.exception.http.MdlHttpConflictException
import com.raldafen.services.exception.http.MdlHttpForbiddenException
import com.raldafen.services.exception.http.MdlHttpInternalServerErrorException
import com.raldafen.services.exception.http.MdlHttpNotFoundException
import com.raldafen.services.exception.http.MdlHttpPayloadTooLargeException
import com.raldafen.services.exception.http.MdlHttpRequestTimeOutException
import com.raldafen.services.exception.http.MdlHttpServiceUnavailableErrorException
import com.raldafen.services.exception.http.MdlHttpTooManyRequestsException
import com.raldafen.services.exception.http.MdlHttpUnauthorizedException
import com.raldafen.services.exception.http.MdlHttpUnprocessableEntityException
import com.raldafen.services.exception.http.MdlHttpUriTooLongException
import com.raldafen.services.util.JsonUtil

open class MdlHttpException @JvmOverloads constructor(val code: Int,
                                                      detailMessage: String? = null,
                                                      throwable: Throwable? = null,
                                                      val responseErrorBody: String? = null,
                                                      val url: String? = null) : MdlRunTimeException(detailMessage, throwable) {

    /**
     * Returns null when no body was stored; otherwise the conversion and any parse failure come
     * from JsonUtil.fromJson.
     */
    fun <T> getResponseErrorBodyAs(pType: Class<T>): T? = responseErrorBody?.let { JsonUtil.fromJson(it, pType) }

    companion object {
        @JvmStatic
        fun createException(pCode: Int,
                            pDetailMessage: String? = null,
                            pThrowable: Throwable? = null,
                            pResponseErrorBody: String? = null,
                            pUrl: String? = null): MdlHttpException {
            // Every branch passes the same five arguments through unchanged. For example, code 418
            // matches no branch and yields a plain MdlHttpException with code 418, as does any
            // unlisted code.
            return when (pCode) {
                400 -> MdlHttpBadRequestException(pCode, pDetailMessage, pThrowable, pResponseErrorBody, pUrl)
                401 -> MdlHttpUnauthorizedException(pCode, pDetailMessage, pThrowable, pResponseErrorBody, pUrl)
                403 -> MdlHttpForbiddenException(pCode, pDetailMessage, pThrowable, pResponseErrorBody, pUrl)
                404 -> MdlHttpNotFoundException(pCode, pDetailMessage, pThrowable, pResponseErrorBody, pUrl)
                408 -> MdlHttpRequestTimeOutException(pCode, pDetailMessage, pThrowable, pResponseErrorBody, pUrl)
                409 -> MdlHttpConflictException(pCode, pDetailMessage, pThrowable, pResponseErrorBody, pUrl)
                413 -> MdlHttpPayloadTooLargeException(pCode, pDetailMessage, pThrowable, pResponseErrorBody, pUrl)
                414 -> MdlHttpUriTooLongException(pCode, pDetailMessage, pThrowable, pResponseErrorBody, pUrl)
                422 -> MdlHttpUnprocessableEntityException(pCode, pDetailMessage, pThrowable, pResponseErrorBody, pUrl)
                429 -> MdlHttpTooManyRequestsException(pCode, pDetailMessage, pThrowable, pResponseErrorBody, pUrl)
                500 -> MdlHttpInternalServerErrorException(pCode, pDetailMessage, pThrowable, pResponseErrorBody, pUrl)
                502 -> MdlHttpBadGatewayErrorException(pCode, pDetailMessage, pThrowable, pResponseErrorBody, pUrl)
                503 -> MdlHttpServiceUnavailableErrorException(pCode, pDetailMessage, pThrowable, pResponseErrorBody, pUrl)
                else -> MdlHttpException(pCode, pDetailMessage, pThrowable, pResponseErrorBody, pUrl)
            }
        }
    }
}
