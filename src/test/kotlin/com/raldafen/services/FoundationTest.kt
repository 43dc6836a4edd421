/*
 * Checks the shared layer under the services without a stubbed backend. It covers how HTTP
 * statuses and other throwables map to the Mdl exception types, how ErrorTransformer turns a 422
 * error body into an exception of a given error group, and how the shared Gson setup in JsonUtil
 * reads and writes the model value types. It also covers how DynamicCachedSingle shares and then
 * refreshes one source call, how MemoryCachedSingleMap reports a provider failure, and how
 * MdlRxJavaCallAdapterFactory handles a plain Call. Rx results are checked with TestObserver
 * rather than by blocking.
 */
package com.raldafen.services

import com.google.common.base.Optional
import com.google.gson.annotations.SerializedName
import com.raldafen.models.enumz.MdlProviderPopulationServedName
import com.raldafen.models.enumz.MdlSessionRestoreType
import com.raldafen.models.enumz.helpers.NumericBoolean
import com.raldafen.models.enumz.helpers.YesNoBoolean
import com.raldafen.services.error.ErrorTransformer
import com.raldafen.services.error.MdlError
import com.raldafen.services.exception.MdlHttpException
import com.raldafen.services.exception.MdlNetworkException
import com.raldafen.services.exception.MdlRunTimeException
import com.raldafen.services.exception.http.MdlHttpBadGatewayErrorException
import com.raldafen.services.exception.http.MdlHttpNotFoundException
import com.raldafen.services.exception.http.MdlHttpTooManyRequestsException
import com.raldafen.services.exception.http.MdlHttpUnprocessableEntityException
import com.raldafen.services.adapter.MdlRxJavaCallAdapterFactory
import com.raldafen.services.rx.DynamicCachedSingle
import com.raldafen.services.rx.MemoryCachedSingleMap
import com.raldafen.services.util.ErrorUtil
import com.raldafen.services.util.JsonUtil
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.SingleSubject
import java.io.IOException
import java.util.Calendar
import java.util.TimeZone
import okhttp3.MediaType
import okhttp3.ResponseBody
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertInstanceOf
import org.junit.jupiter.api.Assertions.assertSame
import org.junit.jupiter.api.Test
import retrofit2.Call
import retrofit2.HttpException
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.http.GET

/** The error mapping, the adapters and the cache that every service rests on. */
class FoundationTest {

    /**
     * Holds one field per type adapter under test, all defaulting to null or absent, so that
     * Sample() can stand for a parsed object whose values were unknown or null.
     */
    private data class Sample(
        @SerializedName("restore") val restore: MdlSessionRestoreType? = null,
        @SerializedName("served") val served: MdlProviderPopulationServedName? = null,
        @SerializedName("name") val name: Optional<String> = Optional.absent(),
        @SerializedName("at") val at: Calendar? = null,
        @SerializedName("zone") val zone: TimeZone? = null,
        @SerializedName("numeric") val numeric: NumericBoolean? = null,
        @SerializedName("yes_no") val yesNo: YesNoBoolean? = null
    )

    @Test
    fun `an HTTP status becomes its exception, keeping the body and the url, and other errors are wrapped`() {
        /**
         * 429 and 502 have their own subclasses, while 504 is expected as exactly the base class.
         */
        assertInstanceOf(MdlHttpTooManyRequestsException::class.java, MdlHttpException.createException(429))
        assertInstanceOf(MdlHttpBadGatewayErrorException::class.java, MdlHttpException.createException(502))
        assertEquals(MdlHttpException::class.java, MdlHttpException.createException(504).javaClass)

        val body = ResponseBody.create(MediaType.get("application/json"), """{"error":["gone"]}""")
        val notFound = ErrorUtil.asMdlHttpErrorException(HttpException(Response.error<Any>(404, body))) as MdlHttpNotFoundException
        assertEquals(404, notFound.code)
        assertEquals("""{"error":["gone"]}""", notFound.responseErrorBody)
        assertEquals("http://localhost/", notFound.url)
        /**
         * An exception that is already mapped is returned as the same instance, so mapping twice
         * is harmless.
         */
        assertSame(notFound, ErrorUtil.asMdlHttpErrorException(notFound))

        val ioError = IOException("offline")
        /**
         * An IOException becomes a network exception that keeps it as the cause; any other
         * throwable becomes a plain runtime exception.
         */
        assertSame(ioError, ErrorUtil.asMdlHttpErrorException(ioError).cause)
        assertInstanceOf(MdlNetworkException::class.java, ErrorUtil.asMdlHttpErrorException(ioError))
        assertEquals(MdlRunTimeException::class.java, ErrorUtil.asMdlHttpErrorException(IllegalStateException("x")).javaClass)
    }

    @Test
    fun `an error body becomes its group's exception, and other errors pass through as they are`() {
        val unprocessable = MdlHttpUnprocessableEntityException(422, responseErrorBody = """{"error":["Not allowed"]}""")
        // The error group is given as a class, and the transformer is then composed onto a Single.
        val single = ErrorTransformer.interpretUnprocessableEntityErrorMessage<Int>(MdlError::class.java)
        val mapped = Single.error<Int>(unprocessable).compose(single).test().errors().single()
        // The first message of the error list becomes the message of a plain runtime exception.
        assertEquals(MdlRunTimeException::class.java, mapped.javaClass)
        assertEquals("Not allowed", mapped.message)

        val withoutBody = MdlHttpUnprocessableEntityException(422)
        // A 422 with no body, and any other status even when it has a body, pass through as the
        // same instance.
        Single.error<Int>(withoutBody).compose(single).test().assertError(withoutBody)
        val other = MdlHttpNotFoundException(404, responseErrorBody = """{"error":["x"]}""")
        Single.error<Int>(other).compose(single).test().assertError(other)
        // The Completable variant keeps the same pass-through rule.
        Completable.error(other)
            .compose(ErrorTransformer.interpretCompletableUnprocessableEntityErrorMessage(MdlError::class.java))
            .test().assertError(other)
    }

    @Test
    fun `the shared Gson reads and writes enums, optionals, calendars, time zones and string booleans`() {
        // "somebody" is not a known served name, so it reads as NOT_FOUND and is written back as
        // "not_found"; the zone is given by its display name and read as America/New_York.
        val json = """{"restore":"pin","served":"somebody","name":"Ann","at":"2024-01-02T03:04:05.000Z",""" +
            """"zone":"Eastern Time (US & Canada)","numeric":"1","yes_no":"no"}"""
        val sample = JsonUtil.fromJson(json, Sample::class.java)!!
        assertEquals(MdlSessionRestoreType.PIN, sample.restore)
        assertEquals(MdlProviderPopulationServedName.NOT_FOUND, sample.served)
        assertEquals(Optional.of("Ann"), sample.name)
        // The UTC timestamp with milliseconds is read as an instant, compared here in epoch
        // milliseconds.
        assertEquals(1704164645000L, sample.at!!.timeInMillis)
        assertEquals("America/New_York", sample.zone!!.id)
        assertEquals(NumericBoolean.TRUE, sample.numeric)
        assertEquals(YesNoBoolean.NO, sample.yesNo)
        assertEquals(json.replace("somebody", "not_found").replace("&", "\\u0026"), JsonUtil.toJson(sample))

        // An unknown restore value reads as null, and a null name reads as absent, giving the
        // default Sample.
        val empty = JsonUtil.fromJson("""{"restore":"unknown","name":null}""", Sample::class.java)!!
        assertEquals(Sample(), empty)
        // Null and absent fields are left out when writing, and this zone is written as its id.
        assertEquals("""{"zone":"Europe/Paris"}""", JsonUtil.toJson(Sample(zone = TimeZone.getTimeZone("Europe/Paris"))))
    }

    @Test
    fun `the cached single shares one pending call, and refreshes after it completes`() {
        var calls = 0
        val pending = SingleSubject.create<Int>()
        // The first call returns the still-pending subject, and every later call succeeds at once
        // with the call count.
        val source = Single.defer { if (++calls == 1) pending else Single.just(calls) }
        // The trampoline scheduler keeps subscription on the test thread, so the counts can be
        // checked right away.
        val cached = DynamicCachedSingle.builder(source).scheduler(Schedulers.trampoline()).build()

        val first = cached.value.test()
        val second = cached.value.test()
        // Two subscribers arriving while the call is pending share a single call to the source.
        assertEquals(1, calls)
        pending.onSuccess(1)
        first.assertValue(1)
        second.assertValue(1)

        // Once the first call has completed, init runs the source again and gets 2.
        cached.init().test().assertValue(2)
        assertEquals(2, calls)
    }

    @Test
    fun `a cached map hands on its provider's throw as the error`() {
        val failure = IllegalStateException("no source")
        // The provider's throw comes out as the error of the returned Single, not as a throw from
        // the get operator.
        MemoryCachedSingleMap<Int, Int> { throw failure }[1].test().assertError(failure)
    }

    /**
     * Its method returns a plain Call rather than an Rx type.
     */
    private interface PlainApi {
        @GET("plain")
        fun plain(): Call<ResponseBody>
    }

    @Test
    fun `the call adapter factory leaves a plain call to Retrofit's own adapter`() {
        val retrofit = Retrofit.Builder().baseUrl("http://localhost/").addCallAdapterFactory(MdlRxJavaCallAdapterFactory.create()).build()
        // The factory is expected to decline the Call return type, so Retrofit's built-in adapter
        // serves it and the request resolves against the base URL.
        assertEquals("http://localhost/plain", retrofit.create(PlainApi::class.java).plain().request().url().toString())
    }
}
