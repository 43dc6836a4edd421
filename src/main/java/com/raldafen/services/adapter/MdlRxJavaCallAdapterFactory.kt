package com.raldafen.services.adapter

import com.raldafen.services.util.ErrorUtil

import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.Single

import java.lang.reflect.Type

import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory

/**
 *
 * MDLMobile class that transforms all the [RxJava2CallAdapterFactory] `Throwable` errors to [MdlHttpErrorException].
 *
 */
class MdlRxJavaCallAdapterFactory private constructor(
    private val mRxJavaCallAdapterFactory: RxJava2CallAdapterFactory
) : CallAdapter.Factory() {

    /**
     * Both factories wrap a base RxJava2 factory, so every adapter Retrofit gets from here maps
     * errors the same way.
     */
    companion object {
        /**
         *
         * Creates an instance of a [CallAdapter.Factory] with base [RxJava2CallAdapterFactory.create] config.
         *
         */
        fun create(): CallAdapter.Factory = MdlRxJavaCallAdapterFactory(RxJava2CallAdapterFactory.create())

        /**
         *
         * Creates an instance of a [CallAdapter.Factory] with base [RxJava2CallAdapterFactory.createWithScheduler] config.
         *
         */
        fun createWithScheduler(pScheduler: Scheduler): CallAdapter.Factory =
            MdlRxJavaCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(pScheduler))
    }

    /**
     *
     * Wraps the adapter of the underlying [RxJava2CallAdapterFactory] so that its errors get mapped;
     * null for a return type it doesn't adapt, so that Retrofit tries its other factories.
     *
     */
    override fun get(
        pReturnType: Type,
        pAnnotations: Array<Annotation>,
        pRetrofit: Retrofit
    ): CallAdapter<*, *>? =
        mRxJavaCallAdapterFactory.get(pReturnType, pAnnotations, pRetrofit)?.let { MdlRxCallAdapter(it) }

    /**
     *
     * Adapts the call through the wrapped [CallAdapter] and, for Observable, Flowable, Single,
     * Maybe and Completable results, maps any error through [ErrorUtil.asMdlHttpErrorException].
     * Other results are returned unchanged.
     *
     */
    private class MdlRxCallAdapter<R>(private val callAdapter: CallAdapter<R, *>) : CallAdapter<R, Any> {

        // Delegated so Retrofit converts the body to the same type the wrapped adapter expects.
        override fun responseType(): Type = callAdapter.responseType()

        // The first adapted value only picks the branch; each Rx branch adapts pCall again. A null
        // from the wrapped adapter throws NullPointerException at the trailing !!.
        override fun adapt(pCall: Call<R>): Any = when (val adapted = callAdapter.adapt(pCall)) {
            is Observable<*> -> (callAdapter.adapt(pCall) as Observable<R>)
                .onErrorResumeNext { e: Throwable ->
                    // Replaces the error with the mapped one; items and completion pass through
                    // unchanged, so subscribers only ever see mapped errors.
                    Observable.error(ErrorUtil.asMdlHttpErrorException(e))
                }
            is Flowable<*> -> (callAdapter.adapt(pCall) as Flowable<R>)
                .onErrorResumeNext { e: Throwable ->
                    Flowable.error(ErrorUtil.asMdlHttpErrorException(e))
                }
            is Single<*> -> (callAdapter.adapt(pCall) as Single<R>)
                .onErrorResumeNext { e: Throwable ->
                    Single.error(ErrorUtil.asMdlHttpErrorException(e))
                }
            is Maybe<*> -> (callAdapter.adapt(pCall) as Maybe<R>)
                .onErrorResumeNext { e: Throwable ->
                    Maybe.error(ErrorUtil.asMdlHttpErrorException(e))
                }
            is Completable -> (callAdapter.adapt(pCall) as Completable)
                .onErrorResumeNext { e: Throwable ->
                    // Completable has no items, so only its error signal is rewritten.
                    Completable.error(ErrorUtil.asMdlHttpErrorException(e))
                }
            else -> adapted
        }!!
    }
}
