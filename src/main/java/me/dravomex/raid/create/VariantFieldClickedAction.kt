/*
 * Warns before a variant override. Once the warning is accepted, it dispatches an event that opens
 * the variant picker for the selected Pokemon with its current variant preselected.
 */
package me.dravomex.raid.create

import alert.support.DialogDefinition
import app.icons.StringIds
import app.observable.StringResolver

@Suppress("FunctionName")
class VariantFieldClickedAction(private val model: RoomSettingViewModel) : (RoomSettingViewModel.ViewEvents) -> Unit {
    override fun invoke(events: RoomSettingViewModel.ViewEvents) =
        events.showDialog(
            DialogDefinition(
                message = StringResolver.resource(StringIds.overrideWarningMessage),
                positiveButton = StringResolver.resource(StringIds.overrideWarningButton),
                negativeButton = StringResolver.resource(StringIds.cancelButton),
                onPositiveButtonClicked = {
                    model.eventsDispatcher.dispatchEvent {
                        // checkNotNull throws IllegalStateException if no Pokemon definition is
                        // selected when the event runs. The variant id may be null.
                        showVariantPicker(
                            checkNotNull(model.pokemonSelection.selectedDefinitionId),
                            model.pokemonSelection.selectedVariantId
                        )
                    }
                }
            )
        )
}
