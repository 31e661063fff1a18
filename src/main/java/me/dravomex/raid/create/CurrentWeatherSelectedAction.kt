/*
 * Asks the user to confirm a chosen weather before storing it. The message and the positive button
 * both include the weather's display text. Only the positive button writes selectedWeather, so
 * cancelling keeps the earlier selection.
 */
package me.dravomex.raid.create

import alert.support.DialogDefinition
import app.icons.StringIds
import app.navigation2.getIconForWeather
import app.observable.StringResolver
import me.dravomex.extensions.format
import me.dravomex.network.model.Weather

@Suppress("FunctionName")
class CurrentWeatherSelectedAction(
    private val weather: Weather,
    private val model: RoomSettingViewModel
) : (RoomSettingViewModel.ViewEvents) -> Unit {
    override fun invoke(events: RoomSettingViewModel.ViewEvents) {
        // Computed once so the message and the button show the same text.
        val weatherText = getIconForWeather(weather)
        events.showDialog(
            DialogDefinition(
                message = format(StringIds.weatherConfirmMessage, weatherText),
                positiveButton = format(
                    StringIds.weatherConfirmButton, weatherText
                ),
                negativeButton = StringResolver.resource(StringIds.cancelButton),
                onPositiveButtonClicked = {
                    model.selectedWeather.value = weather
                }
            )
        )
    }
}
