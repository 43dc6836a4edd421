// Signs in through MdlServiceFactory against the backend stand-in and calls a few services.
// Run the stand-in first (see the README), then:
//   mvn -q test-compile exec:java -Dexec.mainClass=example.ExampleKt [-Dexec.args="http://127.0.0.1:8080/"]
package example

import com.pubnub.api.PNConfiguration
import com.pubnub.api.PubNub
import com.pubnub.api.UserId
import com.raldafen.models.enumz.MdlPhotoSizeQueryParam
import com.raldafen.models.model.MdlSignIn
import com.raldafen.models.model.apienvironment.MdlApiEnvironment
import com.raldafen.services.MdlServiceFactory
import io.reactivex.Single
import okhttp3.OkHttpClient

fun main(args: Array<String>) {
    // Takes the backend URL from the first program argument, falling back to a local address on
    // port 8080 when none is given.
    val backendUrl = args.firstOrNull() ?: "http://127.0.0.1:8080/"
    // The same environment goes into the factory and, wrapped in a Single, into signIn below.
    val environment = MdlApiEnvironment("example-key", "example-secret")
    val pubNub = PubNub(PNConfiguration(UserId("example")))
    val factory = MdlServiceFactory(
        baseUrl = backendUrl,
        patientPortalUrl = "http://127.0.0.1:8080/portal/",
        versionName = "1.0.0",
        apiEnvironment = environment,
        authenticationTokenTimeout = 3_600_000,
        ssoCheckTimeout = 60_000,
        hostedPciUrl = backendUrl,
        hostedPciId = "example-site",
        pubNub = pubNub,
        environmentPrefix = "example",
        okHttpClient = OkHttpClient()
    )

    // blockingGet waits for the sign-in and rethrows any error, so a failed sign-in ends the
    // program before the later calls run.
    val session = factory.authenticationService().signIn(MdlSignIn("ann", "secret"), Single.just(environment)).blockingGet()
    println("signed in: token ${session.token}, user ${session.signInUserInfo?.id}, expires at ${session.expirationTime}")

    val settings = factory.systemSettingsService().get().blockingGet()
    println("system settings: ${settings.settings.keys}")

    // The account detail's fields are Optionals, so orNull turns an absent one into null, which
    // prints as "null".
    val patient = factory.accountServiceV2().getPatientAccountDetail(7, MdlPhotoSizeQueryParam.SMALL).blockingGet()
    println("patient: ${patient?.firstName?.orNull()} ${patient?.lastName?.orNull()}, photo ${patient?.photoUrl?.orNull()}")
    patient?.familyMembers?.orNull()?.forEach { println("  family member ${it.id.orNull()}, photo ${it.photoUrl.orNull()}") }

    // This call is subscribed to rather than blocked on: each outcome is printed by its own
    // lambda, and an error is printed instead of thrown.
    factory.authenticationService().recoverPassword("nobody").subscribe(
        { println("password recovery sent to $it") },
        { println("password recovery refused: ${it.javaClass.simpleName}: ${it.message}") }
    )
    // Releases the PubNub client that was handed to the factory.
    pubNub.forceDestroy()
}
