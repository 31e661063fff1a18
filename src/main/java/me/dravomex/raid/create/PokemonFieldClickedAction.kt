/*
 * Warns before the user replaces the Pokemon. Only when the warning is accepted does it dispatch
 * an event that opens the Pokemon picker with the current definition preselected.
 */
package me.dravomex.raid.create

import alert.support.DialogDefinition
import app.icons.StringIds
import app.observable.StringResolver

@Suppress("FunctionName")
class PokemonFieldClickedAction(private val model: RoomSettingViewModel) : (RoomSettingViewModel.ViewEvents) -> Unit {
    override fun invoke(events: RoomSettingViewModel.ViewEvents) =
        events.showDialog(DialogDefinition(
            message = StringResolver.resource(StringIds.overrideWarningMessage),
            positiveButton = StringResolver.resource(StringIds.overrideWarningButton),
            negativeButton = StringResolver.resource(StringIds.cancelButton),
            onPositiveButtonClicked = {
                model.eventsDispatcher.dispatchEvent {
                    // The id is read when the dispatched event runs, not when the dialog is built.
                    showPokemonPicker(model.pokemonSelection.selectedDefinitionId)
                }
            }
        ))
}
