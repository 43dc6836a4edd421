package com.raldafen.common.extensions

import com.google.common.base.Optional
import io.reactivex.Maybe

/**
 * Maps the value to an [Optional] and emits what it holds; an absent one completes empty.
 */
fun <T, R : Any> Maybe<T>.flatMapOptional(pMapper: (T) -> Optional<R>): Maybe<R> =
    flatMap { value -> pMapper(value).let { if (it.isPresent) Maybe.just(it.get()) else Maybe.empty() } }
