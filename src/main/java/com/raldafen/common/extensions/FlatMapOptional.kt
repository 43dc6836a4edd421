package com.raldafen.common.extensions

import com.google.common.base.Optional
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single

/**
 * Maps the value to an [Optional] and emits what it holds; an absent one completes empty.
 */
fun <T, R : Any> Single<T>.flatMapOptional(pMapper: (T) -> Optional<R>): Maybe<R> =
    flatMapMaybe { pMapper(it).asMaybe() }

/**
 * Maps the value to an [Optional] and emits what it holds; an absent one completes empty.
 */
fun <T, R : Any> Maybe<T>.flatMapOptional(pMapper: (T) -> Optional<R>): Maybe<R> =
    flatMap { pMapper(it).asMaybe() }

/**
 * Maps each value to an [Optional] and emits what it holds; absent ones are skipped.
 */
fun <T, R : Any> Observable<T>.flatMapOptional(pMapper: (T) -> Optional<R>): Observable<R> =
    flatMapMaybe { pMapper(it).asMaybe() }

private fun <R : Any> Optional<R>.asMaybe(): Maybe<R> = if (isPresent) Maybe.just(get()) else Maybe.empty()
