/*
 * A stateless event that shows the generic server-error message. It is dispatched when the
 * remove-profile request fails with a throwable.
 */
package me.dravomex.friendship.promotion

import app.observable.StringResolver
import me.dravomex.friendship.promotion.PromotedUsersViewModel.PromotedUsersEvents
import app.icons.StringIds

/** @see PromotedUsersViewModel.onRemoveProfileConfirmed */
object PromotedUsersViewModelOnRemoveProfileConfirmed1_1 : (PromotedUsersEvents) -> Unit {
    override fun invoke(eventsReceiver: PromotedUsersEvents) {
        eventsReceiver.showMessage(StringResolver.resource(StringIds.simple_generic_server_error))
    }
}
