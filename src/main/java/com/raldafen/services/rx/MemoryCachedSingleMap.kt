/*
 * Lazily builds and keeps one cached Single per key from the provider function; concurrent first
 * calls for a key settle on whichever Single putIfAbsent stored, and a provider exception yields
 * an error Single without storing anything.
 */
package com.raldafen.services.rx

import io.reactivex.Single

import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ConcurrentMap

class MemoryCachedSingleMap<K, V>(private val sourceSingleProviderFunc: (K) -> Single<V>) {

    private val mCachedSingleMap: ConcurrentMap<K, Single<V>> = ConcurrentHashMap()

    operator fun get(pKey: K): Single<V> {
        var searchSingle: Single<V>? = mCachedSingleMap[pKey]

        if (searchSingle == null) {
            try {
                // cache() makes the source run at most once and replays its result to every later
                // subscriber.
                searchSingle = sourceSingleProviderFunc.invoke(pKey).cache()

                // Of two callers racing on one key, both get the Single stored first.
                searchSingle = mCachedSingleMap.putIfAbsent(pKey, searchSingle) ?: searchSingle
            } catch (e: Exception) {
                // Nothing was stored, so the next get for this key calls the provider again.
                return Single.error(e)
            }

        }
        return searchSingle!!
    }
}
