/*
 * Delegates affiliation eligibility lookups and checks to an API object that is first resolved
 * through one lazily built cached Single, then turns raw JSON check responses into results or
 * typed exceptions. Each public method waits for the cached API and then calls the matching API
 * method. checkSimple also passes its response through a transformer that reads an "errors" key or
 * an "eligibility_check" key. When a parsed check carries a token but is not yet completed, the
 * transformer polls check270 every 20 seconds until a completed result arrives.
 */
package com.raldafen.services.affiliation.eligibility

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.raldafen.common.extensions.flatMapOptional
import com.raldafen.models.api.MdlGetEligibilityCheckRequest
import com.raldafen.models.model.MdlAffiliationEligibility
import com.raldafen.models.model.MdlEligibilityCheckCriteria
import com.raldafen.models.model.MdlEligibilityCheckResult
import com.raldafen.services.exception.MdlRunTimeException
import com.raldafen.services.exception.model.MdlAffiliationEligibilityCheckException
import com.raldafen.services.exception.model.MdlAffiliationEligibilityCheckFieldException
import com.raldafen.services.rx.DynamicCachedSingle
import com.raldafen.services.util.JsonUtil

import io.reactivex.Single
import io.reactivex.SingleTransformer
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

/**
 * The constructor Single is only used to build mDynamicCachedApi, the first time any method needs
 * the API.
 */
class AffiliationEligibilityServiceImpl(pAffiliationEligibilityApiSingle: Single<AffiliationEligibilityApi>) :
        AffiliationEligibilityService {

    /*************
     * FIELDS
     *************/

    private val mDynamicCachedApi: DynamicCachedSingle<AffiliationEligibilityApi> by lazy { DynamicCachedSingle.builder(pAffiliationEligibilityApiSingle).build() }

    /*************
     * OVERRIDES
     *************/

    override fun get(): Single<List<MdlAffiliationEligibility>> {
        // Each call resolves the API through the cached wrapper before delegating, so no request
        // is sent until the API Single emits.
        return mDynamicCachedApi.value.flatMap { it.get() }
    }

    override fun get(pAffiliationId: Int): Single<MdlAffiliationEligibility> {
        return mDynamicCachedApi.value.flatMap { it.get(pAffiliationId) }
    }

    override fun search(pAffiliationName: String): Single<MdlAffiliationEligibility> {
        return mDynamicCachedApi.value.flatMap { it.search(pAffiliationName) }
    }

    /**
     * The criteria are wrapped in a request object because the API takes a
     * MdlGetEligibilityCheckRequest rather than the bare criteria.
     */
    override fun checkSimple(pEligibilityCheck: MdlEligibilityCheckCriteria): Single<MdlEligibilityCheckResult> {
        val getEligibilityCheckRequest= MdlGetEligibilityCheckRequest.builder()
                .eligibilityCheck(pEligibilityCheck)
                .build()

        // compose comes after flatMap, so the transformer receives the raw JsonObject returned by
        // checkSimple.
        return mDynamicCachedApi.value
                .flatMap { it.checkSimple(getEligibilityCheckRequest) }
                .compose(this.eligibilityCheckErrorTransformer())
    }

    /*****************
     * HELPER METHODS
     *****************/

    /**
     * Verify errors in json response object. If there are no errors return a MdlEligibilityCheckResult parsed from the response else it raise our custom exceptions
     * MdlAffiliationEligibilityCheckException or MdlAffiliationEligibilityCheckFieldException.
     * In addition we check that our eligibility check is complete and if not, the check is repeated every 20 seconds using the check270
     * service until the result reports it is complete.
     */
    private fun eligibilityCheckErrorTransformer() : SingleTransformer<JsonObject, MdlEligibilityCheckResult> {
        // The SingleTransformer is built on every call and keeps no state of its own between
        // checks.
        return SingleTransformer { pRawEligibilityCheckResultSingle ->
            pRawEligibilityCheckResultSingle.flatMap { vRawEligibilityCheckResult: JsonObject ->
                val vErrorsField = "errors"
                val vEligibilityCheckResultField = "eligibility_check"
                val vExceptionMessage = "It was not possible to check the eligibility"

                // If "errors" is present it is handled first, even when "eligibility_check" is
                // also in the response.
                if(vRawEligibilityCheckResult.has(vErrorsField)) {
                    val vErrorsJsonElement: JsonElement? = vRawEligibilityCheckResult.get(vErrorsField)

                    // An "errors" value that is neither an object nor an array, such as a JSON
                    // null or a string, matches no branch and reaches the generic
                    // MdlRunTimeException at the end.
                    when {
                        vErrorsJsonElement!!.isJsonObject -> {
                            val vErrorsJsonObject: JsonObject = vErrorsJsonElement.asJsonObject
                            val vAffiliationEligibilityCheckFieldException =
                                    MdlAffiliationEligibilityCheckFieldException(
                                    vExceptionMessage)

                            // Each key is a field name mapped to an array of messages, and
                            // non-array values are skipped; {"member_id":["required"],"x":"bad"}
                            // records only member_id → "required".
                            for ((vFieldName, vFieldErrorsJson) in vErrorsJsonObject.entrySet()) {
                                vFieldErrorsJson.takeIf { it.isJsonArray }?.let { vFieldErrorsArrayJson ->
                                    vFieldErrorsArrayJson.asJsonArray.forEach {
                                        vAffiliationEligibilityCheckFieldException.addError(vFieldName, it.asString)
                                    }
                                }
                            }

                            return@flatMap Single.error<MdlEligibilityCheckResult>(vAffiliationEligibilityCheckFieldException)
                        }
                        // The array form is a flat list of messages with no field names.
                        vErrorsJsonElement.isJsonArray -> {

                            val vErrorsArrayObject: JsonArray = vErrorsJsonElement.asJsonArray
                            val vAffiliationEligibilityCheckException =
                                    MdlAffiliationEligibilityCheckException(
                                    vExceptionMessage)

                            vErrorsArrayObject.forEach {
                                vAffiliationEligibilityCheckException.addError(it.asString)
                            }

                            return@flatMap Single.error<MdlEligibilityCheckResult>(vAffiliationEligibilityCheckException)
                        }
                    }
                } else if(vRawEligibilityCheckResult.has(vEligibilityCheckResultField)) {

                    val vRawEligibilityCheckResultJson: JsonElement = vRawEligibilityCheckResult.get(vEligibilityCheckResultField)

                    // The nested object is serialized again and parsed into the result model. A
                    // missing token becomes null, and a missing completion flag counts as false.
                    val vEligibilityCheckResult: MdlEligibilityCheckResult = JsonUtil.fromJson(vRawEligibilityCheckResultJson.toString(), MdlEligibilityCheckResult::class.java)!!
                    val vToken: String? = vEligibilityCheckResult.getToken().orNull()
                    val vIsCompleted: Boolean = vEligibilityCheckResult.isCompleted().or(false)

                    // Polling happens only when a token exists; an incomplete result without a
                    // token is returned as it is.
                    if(vToken != null && !vIsCompleted) {
                        // The filter drops polls that have no completion flag. repeatWhen
                        // resubscribes 20 seconds after each poll. takeUntil stops after the first
                        // completed result and still emits it. If poll 1 reports false and poll 2
                        // reports true, lastOrError emits poll 2.
                        return@flatMap mDynamicCachedApi.value
                                .flatMap { affiliationEligibilityApi -> affiliationEligibilityApi.check270(vToken)  }
                                .flatMapOptional { it.eligibilityCheckResult }
                                .filter { eligibilityCheckResult -> eligibilityCheckResult.isCompleted().isPresent }
                                .repeatWhen { completedHandler -> completedHandler.delay(20, TimeUnit.SECONDS, Schedulers.computation())  }
                                .takeUntil { eligibilityCheckResult -> eligibilityCheckResult.isCompleted().or(false) }
                                .lastOrError()
                    }

                    // Reached when the check is already completed or has no token to poll with.
                    return@flatMap Single.just(vEligibilityCheckResult)
                }

                // Reached when the response has neither key or carries "errors" in an unrecognized
                // shape.
                return@flatMap Single.error<MdlEligibilityCheckResult>(MdlRunTimeException(vExceptionMessage))
            }
        }

    }
}
