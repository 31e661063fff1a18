/*
 * Shows the vote-kick response's own message text unchanged through showPokemonInfo; a null
 * message is shown as an empty string rather than skipped.
 */
package me.dravomex.raid.member

import me.dravomex.network.model.BrideNorVoteKickResponse
import app.observable.StringResolver

class VoteToKickResultEvent(
    private val response: BrideNorVoteKickResponse
) : (BrideNorMembersViewModel.RoomEvents) -> Unit {

    override fun invoke(roomEvents: BrideNorMembersViewModel.RoomEvents) {
        roomEvents.showPokemonInfo(
            StringResolver.raw(response.message.orEmpty())
        )
    }
}
