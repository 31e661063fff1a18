package me.dravomex.coin.reward

import ads.AdUnit2
import ads.RewardedVideoSource

/**
 * Asks the screen to load and show the rewarded video watched for [source].
 */
class LoadAndShowDailyRewardedVideo(
    private val source: RewardedVideoSource
) : (DailyRewardViewModel.DailyRewardEvents) -> Unit {

    override fun invoke(events: DailyRewardViewModel.DailyRewardEvents) {
        events.showRewardedVideo(
            when (source) {
                RewardedVideoSource.DailyReward -> AdUnit2.DispatchingAdUnitA
            }
        )
    }
}
