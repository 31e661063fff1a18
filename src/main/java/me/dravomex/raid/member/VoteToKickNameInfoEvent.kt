/*
 * Announces a kick vote on one member by filling kickVoteNoticeFormat with that member's username,
 * or an empty string when it is null, and showing it through showPokemonInfo.
 */
package me.dravomex.raid.member

import me.dravomex.extensions.format
import me.dravomex.network.model.BrideNorMemberItem
import app.icons.StringIds

class VoteToKickNameInfoEvent(
    private val profileItem: BrideNorMemberItem
) : (BrideNorMembersViewModel.RoomEvents) -> Unit {
    override fun invoke(roomEvents: BrideNorMembersViewModel.RoomEvents) {
        roomEvents.showPokemonInfo(
            format(
                StringIds.kickVoteNoticeFormat,
                profileItem.username ?: ""
            )
        )
    }
}
