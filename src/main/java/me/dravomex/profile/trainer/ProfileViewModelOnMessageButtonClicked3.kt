/*
 * Shows a dialog offering a download of another app, with text built from the app-name resource
 * and the view model's user name. The positive button dispatches a download event through the view
 * model, and the cancel button does nothing.
 */
package me.dravomex.profile.trainer

import alert.support.DialogDefinition
import me.dravomex.extensions.format
import app.icons.StringIds
import app.observable.StringResolver

class ProfileViewModelOnMessageButtonClicked3(val `$viewModel`: ProfileViewModel) :
    (ProfileViewModel.ProfileEvents) -> Unit {
    override fun invoke(profileEvents: ProfileViewModel.ProfileEvents) {
        profileEvents.showDialog(
            DialogDefinition(
                title = format(
                    StringIds.messageDialogTitle,
                    (`$viewModel`.userName.value ?: "")
                ),
                message = format(
                    StringIds.messageDownloadPokeMateText,
                    *arrayOf(
                        StringResolver.resource(StringIds.pokeMateAppName),
                        (`$viewModel`.userName.value ?: "")
                    )
                ),
                positiveTitle = format(
                    StringIds.downloadPokeMate,
                    StringResolver.resource(StringIds.pokeMateAppName)
                ),
                neutralTitle = StringResolver.resource(StringIds.cancel),
                positiveAction = ProfileViewModelOnMessageButtonClicked3Dialog1(`$viewModel`),
                onAction = ProfileViewModelOnMessageButtonClicked3Dialog2
            )
        )
    }
}
