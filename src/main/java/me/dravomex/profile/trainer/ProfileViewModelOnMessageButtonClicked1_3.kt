/*
 * Shows a dialog whose title is formatted with the user name, while its message is a fixed
 * resource string. The positive accept button calls the view model's accept-friendship method
 * through a bound callback, and the cancel button runs a no-op.
 */
package me.dravomex.profile.trainer

import alert.support.DialogDefinition
import me.dravomex.extensions.format
import app.icons.StringIds
import app.observable.StringResolver

class ProfileViewModelOnMessageButtonClicked1_3(val `$viewModel`: ProfileViewModel) :
    (ProfileViewModel.ProfileEvents) -> Unit {
    override fun invoke(profileEvents: ProfileViewModel.ProfileEvents) {
        profileEvents.showDialog(
            DialogDefinition(
                title = format(
                    StringIds.messageDialogTitle,
                    (`$viewModel`.userName.value ?: "")
                ),
                message = StringResolver.resource(StringIds.messageRequestReceivedText),
                positiveTitle = StringResolver.resource(StringIds.acceptRequest),
                neutralTitle = StringResolver.resource(StringIds.cancel),
                positiveAction = ProfileViewModelOnMessageButtonClicked1_3Dialog1(`$viewModel`),
                onAction = ProfileViewModelOnMessageButtonClicked1_3Dialog2
            )
        )
    }
}
