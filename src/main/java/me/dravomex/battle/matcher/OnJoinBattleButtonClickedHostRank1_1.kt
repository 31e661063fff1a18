package me.dravomex.battle.matcher

import app.icons.StringIds
import app.observable.StringResolver

/**
 * Dispatched by the preview's join click when the room's host gives no rank: the room can't be
 * joined, and the generic error is shown.
 */
object OnJoinBattleButtonClickedHostRank1_1 : (PvpMatcherRoomPreviewViewModel.ViewEvents) -> Unit {
    override fun invoke(events: PvpMatcherRoomPreviewViewModel.ViewEvents) {
        events.showMessage(StringResolver.resource(StringIds.genericErrorMessage))
    }
}
