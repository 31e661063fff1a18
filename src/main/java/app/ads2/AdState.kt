/*
 * Models holding no ad, an AdMob rewarded ad, or a MAX one.
 */
package app.ads2

sealed class AdState {
    object DefaultState : AdState()
    class AdmobState(val admobHolder: RewardedAdHolder) : AdState()
    class MaxState(val maxHolder: MaxRewardedAdHolder) : AdState()
}
