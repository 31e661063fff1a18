/*
 * Shows an information dialog for the current weather field, using the field's own text, or a
 * fallback string when that text is null.
 */
package me.dravomex.raid.create

import alert.support.DialogDefinition
import app.icons.StringIds
import app.observable.StringResolver

@Suppress("FunctionName")
class CurrentWeatherFieldInfoAction(private val model: RoomSettingViewModel) : (RoomSettingViewModel.ViewEvents) -> Unit {
    /**
     * The cast throws ClassCastException unless currentWeatherSettings is FieldText.
     */
    override fun invoke(events: RoomSettingViewModel.ViewEvents) =
        events.showDialog(DialogDefinition(
            message = (model.currentWeatherSettings as RoomSettingViewModel.FieldSelection.FieldText).text?.let { StringResolver.raw(it) } ?: StringResolver.resource(StringIds.fieldInfoFallback),
            positiveButton = StringResolver.resource(StringIds.infoDialogButton)
        ))
}
