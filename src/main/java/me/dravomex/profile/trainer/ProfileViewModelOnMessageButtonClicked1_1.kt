/*
 * Builds a two-button dialog and hands it to the profile events receiver. The title and message
 * are both formatted with the view model's current user name, and the message comes from the
 * not-friends string. The positive add-friend button runs a callback bound to the view model, and
 * the neutral cancel button runs a no-op.
 */
package me.dravomex.profile.trainer

import alert.support.DialogDefinition
import me.dravomex.extensions.format
import app.icons.StringIds
import app.observable.StringResolver

class ProfileViewModelOnMessageButtonClicked1_1(val `$viewModel`: ProfileViewModel) :
    (ProfileViewModel.ProfileEvents) -> Unit {
    override fun invoke(profileEvents: ProfileViewModel.ProfileEvents) {
        profileEvents.showDialog(
            DialogDefinition(
                title = format(
                    StringIds.messageDialogTitle,
                    (`$viewModel`.userName.value ?: "")
                ),
                message = format(
                    StringIds.messageNotFriendsText,
                    (`$viewModel`.userName.value ?: "")
                ),
                positiveTitle = StringResolver.resource(StringIds.addFriend),
                neutralTitle = StringResolver.resource(StringIds.cancel),
                positiveAction = ProfileViewModelOnMessageButtonClicked1_1Dialog1(`$viewModel`),
                onAction = ProfileViewModelOnMessageButtonClicked1_1Dialog2
            )
        )
    }
}
