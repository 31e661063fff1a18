/*
 * A click handler for one promoted user that copies the user's formatted code to the clipboard
 * through the events receiver, then shows a confirmation message. Formatting goes through the view
 * model's text helper, so that view model is held from construction.
 */
package me.dravomex.friendship.promotion

import app.observable.StringResolver
import me.dravomex.extensions.format
import me.dravomex.friendship.promotion.PromotedUsersViewModel.PromotedUsersEvents
import me.dravomex.network.model.PromotedUserItem
import app.icons.StringIds

/** @see PromotedUsersViewModel.onCopyWelsaLixClicked */
class PromotedUsersViewModelOnCopyWelsaLixClicked(
        val promotedUser: PromotedUserItem,
        val viewModel: PromotedUsersViewModel
) : (PromotedUsersEvents) -> Unit {
    override fun invoke(eventsReceiver: PromotedUsersEvents) {
        // Nothing happens when the user has no code: the clipboard is left alone and no message is
        // shown.
        promotedUser.welsaLix?.let { welsaLix ->
            eventsReceiver.copyToClipboard(
                    StringResolver.resource(StringIds.friendship_code_copied_to_clipboard),
                    viewModel.textHelper.formatWelsaLix(welsaLix)
            )
            // The message fills the same string id with the raw code, while the clipboard gets the
            // text helper's formatted version.
            eventsReceiver.showMessage(format(StringIds.friendship_code_copied_to_clipboard, welsaLix))
        }
    }
}
