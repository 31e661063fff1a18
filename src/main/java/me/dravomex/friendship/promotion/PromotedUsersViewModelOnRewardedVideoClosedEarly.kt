/*
 * A stateless event that shows the failed-to-watch-ad message when a rewarded video is closed
 * early. It carries no data.
 */
package me.dravomex.friendship.promotion

import app.observable.StringResolver
import me.dravomex.friendship.promotion.PromotedUsersViewModel.PromotedUsersEvents
import app.icons.StringIds

object PromotedUsersViewModelOnRewardedVideoClosedEarly : (PromotedUsersEvents) -> Unit {
    override fun invoke(eventsReceiver: PromotedUsersEvents) {
        eventsReceiver.showMessage(StringResolver.resource(StringIds.failed_to_watch_ad))
    }
}
