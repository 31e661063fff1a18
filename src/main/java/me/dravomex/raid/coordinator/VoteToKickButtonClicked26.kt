/*
 * Shows the captured response's message as raw text, not as a resource id; showMessage is still
 * called when that message is null, with empty text.
 */
package me.dravomex.raid.coordinator

import me.dravomex.network.model.BrideNorVoteKickResponse
import app.observable.StringResolver

class VoteToKickButtonClicked26(private val response: BrideNorVoteKickResponse) : (RaidCoordinatorViewModel.RaidCoordinatorViewEvents) -> Unit {
    override operator fun invoke(viewEvents: RaidCoordinatorViewModel.RaidCoordinatorViewEvents) {
        viewEvents.showMessage(StringResolver.raw(response.message.orEmpty()))
    }
}
