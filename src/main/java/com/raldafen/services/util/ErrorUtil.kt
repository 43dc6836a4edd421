package com.raldafen.services.util

import com.raldafen.services.exception.MdlHttpException
import com.raldafen.services.exception.MdlNetworkException
import com.raldafen.services.exception.MdlRunTimeException

import java.io.IOException

import kotlin.jvm.JvmStatic

import okhttp3.HttpUrl
import okhttp3.Request

import retrofit2.HttpException
import retrofit2.Response

object ErrorUtil {
    /**
     * Determines url from [retrofit2.Response].
     *
     * @param pRetrofitResponse   [retrofit2.Response].
     *
     * @return  url or null
     */
    private fun getUrl(pRetrofitResponse: Response<*>?): String? {
        // Each link of the chain is checked so that a missing response, request or url yields null
        // instead of an exception.
        if(pRetrofitResponse != null) {
            val response = pRetrofitResponse.raw()
            if(response != null) {
                val request: Request? = response.request()
                if(request != null) {
                    val url: HttpUrl? = request.url()
                    if(url != null) {
                        return url.toString()
                    }
                }
            }
        }
        return null
    }

    /**
     * Converts a [retrofit2.HttpException] into an [MdlHttpException];
     * IO errors become [MdlNetworkException] and anything else [MdlRunTimeException].
     *
     * @param pThrowable    the throwable to convert
     * @return  the converted throwable
     */
    @JvmStatic
    fun asMdlHttpErrorException(pThrowable: Throwable): Throwable {

        return if(pThrowable is HttpException) {
            val response = pThrowable.response()
            try {
                // With no response in the HttpException the code is reported as 0.
                val httpCode = response?.code() ?: 0
                val httpMessage = if (response != null) {
                    val responseMessage = response.message()
                    // The "<unknown>" placeholder only goes into the message text; the url
                    // argument below still gets null.
                    val endpoint = getUrl(response) ?: "<unknown>"
                    "response [$responseMessage] from endpoint -> $endpoint"
                } else null
                // errorBody().string() reads the body and can throw IOException, which the catch
                // below turns into an MdlNetworkException in place of an MdlHttpException.
                MdlHttpException.createException(
                        httpCode,
                        httpMessage,
                        pThrowable,
                        response?.errorBody()?.string(),
                        getUrl(response))
            } catch (pIOException: IOException) {
                pIOException.printStackTrace()
                MdlNetworkException(pIOException.message, pIOException)
            }

        } else if (pThrowable is MdlHttpException) {
            // An MdlHttpException passes through unchanged, so converting an already converted
            // error gives it back as it is.
            pThrowable
        } else if (pThrowable is IOException) {
            MdlNetworkException(pThrowable.message, pThrowable)
        } else {
            MdlRunTimeException(pThrowable.message, pThrowable)
        }

    }
}
