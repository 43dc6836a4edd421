package com.raldafen.common.extensions

import com.google.common.base.Optional
import io.reactivex.Observable

/**
 * Maps each value to an [Optional] and emits what it holds; absent ones are skipped.
 */
fun <T, R : Any> Observable<T>.flatMapOptional(pMapper: (T) -> Optional<R>): Observable<R> =
    flatMap { value -> pMapper(value).let { if (it.isPresent) Observable.just(it.get()) else Observable.empty() } }
