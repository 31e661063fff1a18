package ads

/**
 * What a screen that offers a rewarded video hears back from it: loaded, failed to load, closed
 * before the end, watched to the end.
 */
interface RewardedVideoListener {
    fun onRewardedVideoLoaded()
    fun onRewardedVideoFailedToLoad()
    fun onRewardedVideoClosedEarly()
    fun onRewardedVideoCompleted()
}
