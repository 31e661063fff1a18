/*
 * Shows a removal-confirmation message formatted with the username from the current response
 * state. If the state holds no value, or its user or username is null, an empty string is inserted
 * instead.
 */
package me.dravomex.profile.trainer

import me.dravomex.extensions.format
import state.getValueOrNull
import app.icons.StringIds

class ProfileViewModelOnRemoveFriendshipClicked2_1(val `$viewModel`: ProfileViewModel) :
    (ProfileViewModel.ProfileEvents) -> Unit {
    override fun invoke(profileEvents: ProfileViewModel.ProfileEvents) {
        profileEvents.showMessage(
            format(
                StringIds.friendshipRemovedText,
                (getValueOrNull(`$viewModel`.responseState.value)?.user?.username ?: "")
            )
        )
    }
}
