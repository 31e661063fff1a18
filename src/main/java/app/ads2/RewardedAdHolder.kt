/*
 * Wraps a Google Mobile Ads RewardedAd so it can sit inside AdState.AdmobState.
 */
package app.ads2

import com.google.android.gms.ads.rewarded.RewardedAd

class RewardedAdHolder(
    val rewardedAd: RewardedAd,
)
