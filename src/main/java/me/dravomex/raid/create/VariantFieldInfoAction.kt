/*
 * Shows an information dialog for the variant field, using the override name, or a fallback string
 * when the name is null.
 */
package me.dravomex.raid.create

import alert.support.DialogDefinition
import app.icons.StringIds
import app.observable.StringResolver

@Suppress("FunctionName")
class VariantFieldInfoAction(private val model: RoomSettingViewModel) : (RoomSettingViewModel.ViewEvents) -> Unit {
    /**
     * The cast throws ClassCastException unless overrideVariantAllowed is OverrideName.
     */
    override fun invoke(events: RoomSettingViewModel.ViewEvents) =
        events.showDialog(DialogDefinition(
            message = (model.overrideVariantAllowed as RoomSettingViewModel.OverrideSelection.OverrideName).name?.let { StringResolver.raw(it) } ?: StringResolver.resource(StringIds.pokemonInfoFallback),
            positiveButton = StringResolver.resource(StringIds.infoDialogButton)
        ))
}
