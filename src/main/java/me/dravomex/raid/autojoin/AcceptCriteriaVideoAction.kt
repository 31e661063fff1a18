/*
 * Flags the view model as waiting for a video before dispatching LoadAndShowRewardedVideo to its
 * events.
 */
package me.dravomex.raid.autojoin


class AcceptCriteriaVideoAction(private val vm: AutoJoinAdditionalCriteriaViewModel) : () -> Unit {
    override fun invoke() {
        vm.isWaitingForVideo = true
        vm.events.dispatchEvent(LoadAndShowRewardedVideo)
    }
}
