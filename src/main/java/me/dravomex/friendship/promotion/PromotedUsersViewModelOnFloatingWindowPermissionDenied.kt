/*
 * A stateless event that shows a floating-window permission message, with the resolved settings
 * label placed into it as the format argument.
 */
package me.dravomex.friendship.promotion

import app.observable.StringResolver
import me.dravomex.extensions.format
import me.dravomex.friendship.promotion.PromotedUsersViewModel.PromotedUsersEvents
import app.icons.StringIds

/**
 * @see PromotedUsersViewModel.onFloatingWindowPermissionDenied
 */
object PromotedUsersViewModelOnFloatingWindowPermissionDenied : (PromotedUsersEvents) -> Unit {
    override fun invoke(eventsReceiver: PromotedUsersEvents) {
        // The settings label is resolved as its own resource first, then passed as the argument to
        // the permission string.
        eventsReceiver.showMessage(format(
                StringIds.global_friendship_floatingwindow_permission,
                StringResolver.resource(StringIds.settings)
        ))
    }
}
