/*
 * Wraps an AppLovin MaxRewardedAd so it can sit inside AdState.MaxState.
 */
package app.ads2

import com.applovin.mediation.ads.MaxRewardedAd

class MaxRewardedAdHolder(
    val maxRewardedAd: MaxRewardedAd
)
