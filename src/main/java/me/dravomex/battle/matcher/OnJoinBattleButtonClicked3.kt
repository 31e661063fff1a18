package me.dravomex.battle.matcher

import alert.support.DialogDefinition
import app.icons.StringIds
import app.observable.StringResolver

/**
 * Dispatched by the preview's join click when the room's battle has already started: a dialog
 * says so, and its button closes the preview.
 */
class OnJoinBattleButtonClicked3(
    private val viewModel: PvpMatcherRoomPreviewViewModel
) : (PvpMatcherRoomPreviewViewModel.ViewEvents) -> Unit {
    override fun invoke(events: PvpMatcherRoomPreviewViewModel.ViewEvents) {
        events.showDialog(
            DialogDefinition(
                message = StringResolver.resource(StringIds.pvpRoomBattleInProgress),
                positiveButton = StringResolver.resource(StringIds.okButton),
                onPositiveButtonClicked = { viewModel.eventsDispatcher.dispatchEvent { finish() } },
            )
        )
    }
}
