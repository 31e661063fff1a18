/*
 * A stateless event that, when dispatched, asks the events receiver to show a rewarded video.
 */
package me.dravomex.friendship.promotion

import me.dravomex.friendship.promotion.PromotedUsersViewModel.PromotedUsersEvents

object PromotedUsersViewModelOnAddByRewardedVideoButtonClicked : (PromotedUsersEvents) -> Unit {
    override fun invoke(eventsReceiver: PromotedUsersEvents) {
        eventsReceiver.showRewardedVideo()
    }
}
