/*
 * A stateless event that shows the failed-to-load-video message when a rewarded video cannot load.
 * It carries no data.
 */
package me.dravomex.friendship.promotion

import app.observable.StringResolver
import me.dravomex.friendship.promotion.PromotedUsersViewModel.PromotedUsersEvents
import app.icons.StringIds

object PromotedUsersViewModelOnRewardedVideoFailedToLoad : (PromotedUsersEvents) -> Unit {
    override fun invoke(eventsReceiver: PromotedUsersEvents) {
        eventsReceiver.showMessage(StringResolver.resource(StringIds.failed_to_load_video))
    }
}
