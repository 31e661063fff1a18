/*
 * Formats the voteKickUnavailableForMember string id with the captured member's username and shows
 * it as a message; a null username becomes empty text.
 */
package me.dravomex.raid.coordinator

import me.dravomex.extensions.format
import me.dravomex.network.model.BrideNorMemberItem
import app.icons.StringIds

class VoteToKickButtonClicked24(private val profileItem: BrideNorMemberItem) : (RaidCoordinatorViewModel.RaidCoordinatorViewEvents) -> Unit {
    override operator fun invoke(viewEvents: RaidCoordinatorViewModel.RaidCoordinatorViewEvents) {
        viewEvents.showMessage(StringIds.voteKickUnavailableForMember.format(profileItem.username ?: ""))
    }
}
