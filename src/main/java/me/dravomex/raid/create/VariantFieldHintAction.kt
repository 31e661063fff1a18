/*
 * Shows the override hint, built from a prefix and a suffix resource joined by a space. Its
 * positive button dispatches an event that opens the variant picker for the selected Pokemon.
 * Unlike the Pokemon hint, it also offers a cancel button, which opens nothing.
 */
package me.dravomex.raid.create

import alert.support.DialogDefinition
import app.icons.StringIds
import app.observable.StringResolver
import dev.icerock.moko.resources.desc.plus

@Suppress("FunctionName")
class VariantFieldHintAction(private val model: RoomSettingViewModel) : (RoomSettingViewModel.ViewEvents) -> Unit {
    override fun invoke(events: RoomSettingViewModel.ViewEvents) =
        events.showDialog(
            DialogDefinition(
                message = StringResolver.resource(StringIds.overrideHintPrefix) + StringResolver.raw(" ") +
                        StringResolver.resource(StringIds.overrideHintSuffix),
                positiveButton = StringResolver.resource(StringIds.overrideHintButton),
                negativeButton = StringResolver.resource(StringIds.cancelButton),
                onPositiveButtonClicked = {
                    model.eventsDispatcher.dispatchEvent {
                        // checkNotNull fails if no definition is selected at the moment the event
                        // runs.
                        showVariantPicker(
                            checkNotNull(model.pokemonSelection.selectedDefinitionId),
                            model.pokemonSelection.selectedVariantId
                        )
                    }
                }
            )
        )
}
