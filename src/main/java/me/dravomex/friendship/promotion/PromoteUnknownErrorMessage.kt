/*
 * Event showing the generic promote-error string, the same output as PromoteDisabledMessage and
 * PromoteNotAllowedMessage.
 */
package me.dravomex.friendship.promotion

import app.icons.StringIds
import app.observable.StringResolver

object PromoteUnknownErrorMessage: (PromotedUsersViewModel.PromotedUsersEvents) -> Unit {

    override fun invoke(events: PromotedUsersViewModel.PromotedUsersEvents) {
        events.showMessage(StringResolver.resource(StringIds.promoteError))
    }

}
