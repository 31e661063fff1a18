/*
 * Shows a dialog offering to switch to another app, with text built from the app-name resource and
 * the view model's user name. The positive button dispatches a switch event that carries the
 * viewed user's id, and the cancel button does nothing.
 */
package me.dravomex.profile.trainer

import alert.support.DialogDefinition
import me.dravomex.extensions.format
import app.icons.StringIds
import app.observable.StringResolver

class ProfileViewModelOnMessageButtonClicked2(val `$viewModel`: ProfileViewModel) :
    (ProfileViewModel.ProfileEvents) -> Unit {
    override fun invoke(profileEvents: ProfileViewModel.ProfileEvents) {
        profileEvents.showDialog(
            DialogDefinition(
                title = format(
                    StringIds.messageDialogTitle,
                    (`$viewModel`.userName.value ?: "")
                ),
                message = format(
                    StringIds.messageSwitchPokeMateText,
                    *arrayOf(
                        StringResolver.resource(StringIds.pokeMateAppName),
                        (`$viewModel`.userName.value ?: "")
                    )
                ),
                positiveTitle = format(
                    StringIds.switchPokeMate,
                    StringResolver.resource(StringIds.pokeMateAppName)
                ),
                neutralTitle = StringResolver.resource(StringIds.cancel),
                positiveAction = ProfileViewModelOnMessageButtonClicked2Dialog1(`$viewModel`),
                onAction = ProfileViewModelOnMessageButtonClicked2Dialog2
            )
        )
    }
}
