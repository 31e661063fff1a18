/*
 * Adapts a Reaktive ErrorCallback to a (Throwable) -> Unit, relaying every throwable it receives
 * to onError.
 */
package me.dravomex.ads.loader

import com.badoo.reaktive.base.ErrorCallback as AdLoadListener

internal class MaxLoaderLoadRewardedVideoErrorHandler(
    private val listener: AdLoadListener,
) : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        listener.onError(throwable)
    }
}
