/*
 * Provides RxJava transformers that, applied with compose to a Single or a Completable, replace an
 * HTTP error exception with a more specific exception read from that error's response body. Each
 * transformer installs onErrorResumeNext, so success values and completions pass through untouched
 * and only the error path is inspected. On a matching exception it asks for the response body as
 * the given MappableErrorGroup class and emits that object's exception, or the original exception
 * when no body is returned. The transformers keep no state, and every call builds a new one that
 * can be reused across streams.
 */
package com.raldafen.services.error

import com.raldafen.services.exception.http.MdlHttpBadRequestException
import com.raldafen.services.exception.http.MdlHttpConflictException
import com.raldafen.services.exception.http.MdlHttpNotFoundException
import com.raldafen.services.exception.http.MdlHttpUnauthorizedException
import com.raldafen.services.exception.http.MdlHttpUnprocessableEntityException
import io.reactivex.Completable
import io.reactivex.CompletableTransformer
import io.reactivex.Single
import io.reactivex.SingleTransformer
import kotlin.jvm.JvmStatic

/**
 * Each transformer rewrites only its own HTTP exception type (the Completable bad-request one
 * also the unprocessable-entity type) and re-emits every other error as it came, so several can
 * be chained with compose without interfering.
 */
object ErrorTransformer {

    // Error body that can be turned into a more specific exception
    interface MappableErrorGroup {

        /**
         * Emitted downstream in place of the HTTP exception; it is read once each time a matching
         * error is mapped.
         */
        val exception: Throwable
    }

    //-----

    @Suppress("unused")
    @JvmStatic
    fun <T> interpretUnprocessableEntityErrorMessage(pErrorClass: Class<out MappableErrorGroup>): SingleTransformer<T, T> {
        // T passes through unchanged because only onError is intercepted; a Single<T> that
        // succeeds emits its value exactly as before.
        return SingleTransformer {
            it.onErrorResumeNext { pThrowable ->

                if (pThrowable is MdlHttpUnprocessableEntityException) {

                    // A null result means no body of pErrorClass was returned, so the original
                    // exception is kept and no failure is lost or swallowed.
                    val error = pThrowable.getResponseErrorBodyAs(pErrorClass)
                    // Both outcomes are errors: a mapped failure can never turn into a success
                    // value.
                    Single.error(if (error != null) error.exception else pThrowable)

                }
                else {

                    Single.error(pThrowable)

                }

            }
        }
    }

    //-----

    @Suppress("unused")
    @JvmStatic
    fun interpretCompletableUnprocessableEntityErrorMessage(pErrorClass: Class<out MappableErrorGroup>): CompletableTransformer {
        // Same mapping as the Single variant above, but onErrorResumeNext here must return a
        // Completable, so each branch wraps its result with Completable.error.
        return CompletableTransformer {
            it.onErrorResumeNext { pThrowable ->

                if (pThrowable is MdlHttpUnprocessableEntityException) {

                    val error = pThrowable.getResponseErrorBodyAs(pErrorClass)
                    Completable.error(if (error != null) error.exception else pThrowable)

                }
                else {

                    Completable.error(pThrowable)

                }

            }
        }
    }

    //-----

    @Suppress("unused")
    @JvmStatic
    fun <T> interpretUnauthorizedErrorMessage(pErrorClass: Class<out MappableErrorGroup>): SingleTransformer<T, T> {
        // Matches only MdlHttpUnauthorizedException; other errors, including other HTTP status
        // exceptions, are re-emitted so a later transformer in the chain can map them.
        return SingleTransformer {
            it.onErrorResumeNext { pThrowable ->

                if (pThrowable is MdlHttpUnauthorizedException) {

                    val error = pThrowable.getResponseErrorBodyAs(pErrorClass)
                    Single.error(if (error != null) error.exception else pThrowable)

                }
                else {

                    Single.error(pThrowable)

                }

            }
        }
    }

    //-----

    @Suppress("unused")
    @JvmStatic
    fun <T> interpretConflictErrorMessage(pErrorClass: Class<out MappableErrorGroup>): SingleTransformer<T, T> {
        // For a conflict response, pErrorClass decides which exception replaces
        // MdlHttpConflictException; for example, passing a group class whose exception property
        // returns a domain exception makes subscribers see that exception instead.
        return SingleTransformer {
            it.onErrorResumeNext { pThrowable ->

                if (pThrowable is MdlHttpConflictException) {

                    val error = pThrowable.getResponseErrorBodyAs(pErrorClass)
                    Single.error(if (error != null) error.exception else pThrowable)

                }
                else {

                    Single.error(pThrowable)

                }

            }
        }
    }

    //-----

    @Suppress("unused")
    @JvmStatic
    fun interpretCompletableConflictErrorMessage(pErrorClass: Class<out MappableErrorGroup>): CompletableTransformer {
        // Completable counterpart of interpretConflictErrorMessage, with the same null fallback to
        // the original exception.
        return CompletableTransformer {
            it.onErrorResumeNext { pThrowable ->

                if (pThrowable is MdlHttpConflictException) {

                    val error = pThrowable.getResponseErrorBodyAs(pErrorClass)
                    Completable.error(if (error != null) error.exception else pThrowable)

                }
                else {

                    Completable.error(pThrowable)

                }

            }
        }
    }

    //-----

    @Suppress("unused")
    @JvmStatic
    fun <T> interpretNotFoundErrorMessage(pErrorClass: Class<out MappableErrorGroup>): SingleTransformer<T, T> {
        // Only MdlHttpNotFoundException is rewritten; any other error is passed on unchanged.
        return SingleTransformer {
            it.onErrorResumeNext { pThrowable ->

                if (pThrowable is MdlHttpNotFoundException) {

                    val error = pThrowable.getResponseErrorBodyAs(pErrorClass)
                    Single.error(if (error != null) error.exception else pThrowable)

                }
                else {

                    Single.error(pThrowable)

                }

            }
        }
    }

    //-----

    @Suppress("unused")
    @JvmStatic
    fun interpretCompletableNotFoundErrorMessage(pErrorClass: Class<out MappableErrorGroup>): CompletableTransformer {
        return CompletableTransformer {
            it.onErrorResumeNext { pThrowable ->

                if (pThrowable is MdlHttpNotFoundException) {

                    val error = pThrowable.getResponseErrorBodyAs(pErrorClass)
                    Completable.error(if (error != null) error.exception else pThrowable)

                }
                else {

                    Completable.error(pThrowable)

                }

            }
        }
    }

    //-----

    @Suppress("unused")
    @JvmStatic
    fun <T> interpretBadRequestErrorMessage(pErrorClass: Class<out MappableErrorGroup>): SingleTransformer<T, T> {
        // Unlike the Completable bad-request transformer, this Single variant does not map
        // MdlHttpUnprocessableEntityException; compose interpretUnprocessableEntityErrorMessage as
        // well to cover that case.
        return SingleTransformer {
            it.onErrorResumeNext { pThrowable ->

                if (pThrowable is MdlHttpBadRequestException) {

                    val error = pThrowable.getResponseErrorBodyAs(pErrorClass)
                    Single.error(if (error != null) error.exception else pThrowable)

                }
                else {

                    Single.error(pThrowable)

                }

            }
        }
    }

    //-----

    @Suppress("unused")
    @JvmStatic
    fun interpretCompletableBadRequestErrorMessage(pErrorClass: Class<out MappableErrorGroup>): CompletableTransformer {
        // The same pErrorClass is used to read both bad-request and unprocessable-entity bodies,
        // so that class must fit either response.
        return CompletableTransformer {
            it.onErrorResumeNext { pThrowable ->

                if (pThrowable is MdlHttpBadRequestException) {

                    val error = pThrowable.getResponseErrorBodyAs(pErrorClass)
                    Completable.error(if (error != null) error.exception else pThrowable)

                }
                else if (pThrowable is MdlHttpUnprocessableEntityException) {

                    // Reached only when the exception is not a bad-request exception; the check
                    // order matters only if a single exception could match both types.
                    val error = pThrowable.getResponseErrorBodyAs(pErrorClass)
                    Completable.error(if (error != null) error.exception else pThrowable)

                }
                else {

                    // Any other error, including a failure not caused by HTTP, leaves the
                    // transformer unchanged.
                    Completable.error(pThrowable)

                }

            }
        }
    }
}
