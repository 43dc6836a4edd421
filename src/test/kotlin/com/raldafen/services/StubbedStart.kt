package com.raldafen.services

import com.pubnub.api.PNConfiguration
import com.pubnub.api.PubNub
import com.pubnub.api.UserId
import com.raldafen.models.model.apienvironment.MdlApiEnvironment
import okhttp3.OkHttpClient
import stubs.BackendStub

/**
 * The backend stand-in seeded with [pSeed], and MdlServiceFactory built against it, as an app builds it
 * (over [pOkHttpClient], the app's client).
 */
class StubbedStart(pSeed: String = "{}", pPubNubOrigin: String = "127.0.0.1:9", pOkHttpClient: OkHttpClient = OkHttpClient()) : AutoCloseable {
    val backend: BackendStub = BackendStub().seed(pSeed).start()

    val pubNub = PubNub(PNConfiguration(UserId("patient-1")).apply {
        origin = pPubNubOrigin
        isSecure = false
        subscribeKey = "sub-key"
        publishKey = "pub-key"
    })

    val factory = MdlServiceFactory(
        baseUrl = backend.url,
        patientPortalUrl = PORTAL_URL,
        versionName = "1.0.0",
        apiEnvironment = MdlApiEnvironment("api-key", "api-secret"),
        authenticationTokenTimeout = TOKEN_TIMEOUT,
        ssoCheckTimeout = 10_000,
        hostedPciUrl = backend.url,
        hostedPciId = "site-1",
        pubNub = pubNub,
        environmentPrefix = "qa",
        okHttpClient = pOkHttpClient
    )

    /** The requests the backend stand-in received, as "METHOD path?query body". */
    val requests: List<String> get() = backend.requests.toList()

    override fun close() {
        pubNub.destroy()
        backend.stop()
    }

    companion object {
        const val PORTAL_URL = "http://portal.test/"
        const val TOKEN_TIMEOUT = 3_600_000L
    }
}
