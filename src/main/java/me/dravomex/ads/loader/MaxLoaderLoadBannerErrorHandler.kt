/*
 * Exposes a Reaktive ErrorCallback as a (Throwable) -> Unit that passes each failure to onError
 * unchanged.
 */
package me.dravomex.ads.loader

import com.badoo.reaktive.base.ErrorCallback as AdLoadListener

internal class MaxLoaderLoadBannerErrorHandler(private val listener: AdLoadListener) : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        listener.onError(throwable)
    }
}
