/*
 * Formats the voteKickSent string id with the captured member's username and shows the result as a
 * message; a null username is formatted as empty text.
 */
package me.dravomex.raid.coordinator

import me.dravomex.extensions.format
import me.dravomex.network.model.BrideNorMemberItem
import app.icons.StringIds

class VoteToKickButtonClicked21(private val profileItem: BrideNorMemberItem) : (RaidCoordinatorViewModel.RaidCoordinatorViewEvents) -> Unit {
    override operator fun invoke(viewEvents: RaidCoordinatorViewModel.RaidCoordinatorViewEvents) {
        viewEvents.showMessage(StringIds.voteKickSent.format(profileItem.username ?: ""))
    }
}
