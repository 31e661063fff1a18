// Stand-in for Google Mobile Ads' AdView (play-services-ads has no served version that fits). No ad
// network is reachable here, so every load ends without an ad (no fill).
package com.google.android.gms.ads

import android.content.Context
import android.widget.FrameLayout

class AdView(context: Context) : FrameLayout(context) {
    var adSize: AdSize? = null
    var adUnitId: String? = null
    var adListener: AdListener? = null

    fun loadAd(request: AdRequest) {
        adListener?.onAdFailedToLoad(LoadAdError(3, "No fill"))
    }

    fun pause() {}

    fun resume() {}

    fun destroy() {
        adListener = null
    }
}
