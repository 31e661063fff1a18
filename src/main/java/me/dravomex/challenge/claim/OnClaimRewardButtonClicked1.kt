/*
 * Dispatched event that calls the listener's onRewardClaimed.
 */
package me.dravomex.challenge.claim

class OnClaimRewardButtonClicked1 : (ChallengeStatusViewModel.ViewEvents) -> Unit {
    override fun invoke(listener: ChallengeStatusViewModel.ViewEvents) = listener.onRewardClaimed()
}
