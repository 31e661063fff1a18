/*
 * Callbacks for a rewarded ad's load, failure, dismissal and reward events.
 */
package app.ads2

interface RewardedAdListener {
    fun onAdLoaded()
    fun onAdFailed()
    fun onAdDismissed()
    fun onUserEarnedReward()
}
