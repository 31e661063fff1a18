/*
 * Turns a Reaktive ErrorCallback into a (Throwable) -> Unit that hands every throwable straight to
 * onError.
 */
package me.dravomex.ads.loader

import com.badoo.reaktive.base.ErrorCallback as AdLoadListener

internal class FirebaseInAppBannerLoaderLoadBannerErrorHandler(
    private val listener: AdLoadListener,
) : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        listener.onError(throwable)
    }
}
