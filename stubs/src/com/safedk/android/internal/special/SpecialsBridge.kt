// Stand-in for SafeDK's SpecialsBridge (SafeDK is not served): shows the rewarded ad directly.
package com.safedk.android.internal.special

import android.app.Activity
import com.google.android.gms.ads.OnUserEarnedRewardListener
import com.google.android.gms.ads.rewarded.RewardedAd

object SpecialsBridge {
    @JvmStatic
    fun rewardedAdShow(ad: RewardedAd, activity: Activity, listener: OnUserEarnedRewardListener) {
        ad.show(activity, listener)
    }
}
