/*
 * Event confirming a withdrawn friendship request by formatting friendshipRequestWithdrawn with
 * the profile's username, read when handled; a missing value, user or username gives an empty
 * string.
 */
package me.dravomex.profile.trainer

import me.dravomex.extensions.format
import me.dravomex.profile.trainer.ProfileViewModel.ProfileEvents
import app.icons.StringIds
import values.getValueOrNull

class WithdrawFriendshipConfirmMessage(private val viewModel: ProfileViewModel) : (ProfileEvents) -> Unit {
    override fun invoke(p1: ProfileEvents) {
        p1.showMessage(format(StringIds.friendshipRequestWithdrawn, this.viewModel.responseState.current().getValueOrNull()?.user?.username ?: ""))
    }
}
