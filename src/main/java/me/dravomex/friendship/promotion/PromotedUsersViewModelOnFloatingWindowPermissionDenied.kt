package me.dravomex.friendship.promotion

import localization.settings
import me.dravomex.extensions.format
import me.dravomex.friendship.promotion.PromotedUsersViewModel.PromotedUsersEvents
import app.icons.StringIds
import text.resourceText

/**
 * @see PromotedUsersViewModel.onFloatingWindowPermissionDenied
 */
object PromotedUsersViewModelOnFloatingWindowPermissionDenied : (PromotedUsersEvents) -> Unit {
    override fun invoke(eventsReceiver: PromotedUsersEvents) {
        // The permission message takes the localized settings label as its format argument.
        eventsReceiver.showMessage(format(
                StringIds.global_friendship_floatingwindow_permission,
                resourceText(StringIds.settings())
        ))
    }
}
