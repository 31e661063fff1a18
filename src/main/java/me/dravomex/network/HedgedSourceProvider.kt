/*
 * Ignores the Long it receives and returns the same stored Single on every call.
 */
package me.dravomex.network

import com.badoo.reaktive.single.Single

class HedgedSourceProvider(private val source: Single<Any?>) : (Long) -> Single<Any?> {
    override fun invoke(it: Long): Single<Any?> {
        return source
    }
}
