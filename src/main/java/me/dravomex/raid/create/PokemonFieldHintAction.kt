/*
 * Shows the override hint, built from a prefix and a suffix resource joined by a space. Its
 * positive button dispatches an event that opens the Pokemon picker with the current definition
 * preselected. Unlike the variant hint, this dialog defines no negative button.
 */
package me.dravomex.raid.create

import alert.support.DialogDefinition
import app.icons.StringIds
import app.observable.StringResolver
import dev.icerock.moko.resources.desc.plus

@Suppress("FunctionName")
class PokemonFieldHintAction(private val model: RoomSettingViewModel) : (RoomSettingViewModel.ViewEvents) -> Unit {
    override fun invoke(events: RoomSettingViewModel.ViewEvents) =
        events.showDialog(
            DialogDefinition(
                message = StringResolver.resource(StringIds.overrideHintPrefix) + StringResolver.raw(" ") +
                        StringResolver.resource(StringIds.overrideHintSuffix),
                positiveButton = StringResolver.resource(StringIds.overrideHintButton),
                onPositiveButtonClicked = {
                    model.eventsDispatcher.dispatchEvent {
                        showPokemonPicker(model.pokemonSelection.selectedDefinitionId)
                    }
                }
            )
        )
}
