/*
 * Shows an informational dialog whose title and message are both formatted with the view model's
 * current user name. The message comes from the request-pending string. The single neutral OK
 * button runs a no-op, so dismissing the dialog leaves state unchanged.
 */
package me.dravomex.profile.trainer

import alert.support.DialogDefinition
import me.dravomex.extensions.format
import app.icons.StringIds
import app.observable.StringResolver

class ProfileViewModelOnMessageButtonClicked1_2(val `$viewModel`: ProfileViewModel) :
    (ProfileViewModel.ProfileEvents) -> Unit {
    override fun invoke(profileEvents: ProfileViewModel.ProfileEvents) {
        profileEvents.showDialog(
            DialogDefinition(
                title = format(
                    StringIds.messageDialogTitle,
                    (`$viewModel`.userName.value ?: "")
                ),
                message = format(
                    StringIds.messageRequestPendingText,
                    (`$viewModel`.userName.value ?: "")
                ),
                neutralTitle = StringResolver.resource(StringIds.ok),
                onAction = ProfileViewModelOnMessageButtonClicked1_2Dialog1
            )
        )
    }
}
