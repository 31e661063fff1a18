/*
 * Casts the argument to the events receiver and asks it to show a rewarded video.
 */
package me.dravomex.raid.autojoin


object LoadAndShowRewardedVideo : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        (p1 as AutoJoinAdditionalCriteriaViewModel.AutoJoinEvents).showRewardedVideo()
    }
}
