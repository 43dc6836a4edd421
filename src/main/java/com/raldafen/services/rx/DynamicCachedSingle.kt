package com.raldafen.services.rx

import io.reactivex.Flowable
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.observers.DisposableSingleObserver
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject

/**
 * Holds the latest value of mSource as a cached Single; each new subscription to mSource swaps in
 * a fresh cache that later subscribers read.
 */
class DynamicCachedSingle<T> private constructor(private val mSource: Single<T>) {

    @Volatile private var mValueSingle: Single<T>? = null

    @Volatile private var mRefreshSubscriber: CacheRefreshSubscriber? = null

    inner class CacheRefreshSubscriber : DisposableSingleObserver<T>() {

        private var mPreviousValueSingle: Single<T>? = null

        val mSubject: Subject<T> = PublishSubject.create<T>().toSerialized()

        private var mCacheSubscription: Disposable? = null

        /**
         * Valid only after onStart has run; the cache subscription is disposed on success, error
         * or cancel, which marks the emission as finished.
         */
        fun isSourceEmissionComplete() = mCacheSubscription!!.isDisposed

        fun cancel() {
            // Replays the value that was current before this refresh into the subject, so readers
            // already waiting on the new cache still get a value.
            mPreviousValueSingle?.let {
                it.subscribe({ if(it != null) mSubject.onNext(it) }, {
                    mSubject.onError(it)
                })
            }
            mCacheSubscription!!.dispose()
        }

        override fun onSuccess(t: T & Any) {
            mSubject.onNext(t)
            mCacheSubscription!!.dispose()
        }

        override fun onError(pThrowable: Throwable) {
            mSubject.onError(pThrowable)
            mCacheSubscription!!.dispose()
        }

        override fun onStart() {
            super.onStart()

            // The empty subscription keeps the cache attached to the subject, so the first
            // emission is kept even when no reader is subscribed yet.
            val cache = mSubject.firstOrError().cache()

            this.mCacheSubscription = cache.subscribe({ }, {})

            // Saved before mValueSingle is replaced, because cancel() replays it.
            this.mPreviousValueSingle = mValueSingle
            this@DynamicCachedSingle.mValueSingle = cache
        }
    }

    /**
     * Subscribes to the source if no source emission is pending, then returns the current value.
     */
    fun init(): Single<T> = synchronized(this) {
        // Starts a new source subscription only when none exists or the last one has finished;
        // callers in between share the pending cache.
        if (mRefreshSubscriber == null || mRefreshSubscriber!!.isSourceEmissionComplete()) {
            mRefreshSubscriber = CacheRefreshSubscriber()
            mSource.subscribe(mRefreshSubscriber!!)
        }

        return value
    }

    fun cancel() = synchronized(this) {
        if (this.mRefreshSubscriber != null) {
            this.mRefreshSubscriber!!.cancel()
            this.mRefreshSubscriber!!.dispose()
        }
    }

    val value: Single<T> get() {
        val single =mValueSingle

        // While no value is cached, init() subscribes to mSource, and onStart then sets
        // mValueSingle.
        return single ?: this.init()
    }

    /**
     * Emits the current value, and then subscribes to the source and tracks when new values are emitted and repeats
     * them to any new subscriber (the same subscriber won't be notified of the same value). When multiple subscribers
     * get updates, the value is emitted to all subscribers.
     */
    val valueWithUpdate: Flowable<T> get() = synchronized(this) {
        // If the previous source emission has completed, initialize in order to establish a new subscription. Any
        // additional subscribers after this initialization will not initialize and thus receive distinct updates.
        if (mValueSingle != null && mRefreshSubscriber!!.isSourceEmissionComplete()) {
            val currentValueFlowable = value.toFlowable().onErrorResumeNext(Flowable.empty())
            // distinct() drops a refreshed value equal to the one already emitted; errors end the
            // stream without emitting.
            return currentValueFlowable.concatWith(init()).onErrorResumeNext(io.reactivex.Flowable.empty()).distinct()
        } else {
            // Otherwise just emit the current value then complete.
            return value.toFlowable().onErrorResumeNext(Flowable.empty())
        }
    }

    /**
     * Emits updates to the value, whenever a new value is emitted.
     */
    val valueUpdateOnly: Flowable<T> get() = valueWithUpdate.skip(1)

    /**
     * If prefetch is enabled, the value is initialized on build.
     */
    class Builder<T>(private val source: Single<T>) {
        private var mSourceScheduler : Scheduler = Schedulers.io()
        private var mRetryCount : Int = 0
        private var mPrefetch : Boolean = true

        fun build(): DynamicCachedSingle<T> {
            // retry(n) allows up to n + 1 attempts, so the default 0 tries once.
            val preparedSource = source.subscribeOn(mSourceScheduler).observeOn(mSourceScheduler).retry(mRetryCount.toLong())
            val dynamicCachedSingle = DynamicCachedSingle(preparedSource)

            if (mPrefetch) dynamicCachedSingle.init()

            return dynamicCachedSingle
        }

        fun retryCount(mRetryCount: Int): Builder<T> {
            this.mRetryCount = mRetryCount
            return this
        }

        fun scheduler(mSourceScheduler: Scheduler): Builder<T> {
            this.mSourceScheduler = mSourceScheduler
            return this
        }

        fun prefetch(mPrefetch: Boolean) : Builder<T> {
            this.mPrefetch = mPrefetch
            return this
        }
    }

    companion object {
        fun <T> builder(pSource: Single<T>): Builder<T> {
            return Builder(pSource)
        }
    }
}
