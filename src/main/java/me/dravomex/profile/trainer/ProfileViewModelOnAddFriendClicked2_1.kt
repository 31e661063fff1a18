/*
 * Shows the add-friend-sent text filled with the username, read from the view model's profile
 * state when the event runs, or an empty name if no user is loaded.
 */
package me.dravomex.profile.trainer

import app.icons.StringIds
import statefuldata.getValueOrNull
import me.dravomex.extensions.format

internal class ProfileViewModelOnAddFriendClicked2_1(private val viewModel: ProfileViewModel): (ProfileViewModel.ProfileEvents) -> Unit {
    override fun invoke(it: ProfileViewModel.ProfileEvents) {
        it.showMessage(StringIds.addFriendSent.format(viewModel.responseState.value.getValueOrNull()?.user?.username ?: ""))
    }
}
