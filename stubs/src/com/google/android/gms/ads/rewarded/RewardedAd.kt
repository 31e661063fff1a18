// Stand-in for Google Mobile Ads' RewardedAd (play-services-ads has no served version that fits).
// No ad network is reachable here, so load always ends without an ad (no fill).
package com.google.android.gms.ads.rewarded

import android.app.Activity
import android.content.Context
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.OnUserEarnedRewardListener

abstract class RewardedAd {
    abstract fun setFullScreenContentCallback(callback: FullScreenContentCallback?)

    abstract fun show(activity: Activity, listener: OnUserEarnedRewardListener)

    companion object {
        @JvmStatic
        fun load(context: Context, adUnitId: String, request: AdRequest, callback: RewardedAdLoadCallback) {
            callback.onAdFailedToLoad(LoadAdError(3, "No fill"))
        }
    }
}
