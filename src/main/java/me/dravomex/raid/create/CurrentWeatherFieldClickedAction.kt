/*
 * Opens a single-choice selector for the current weather, with the current value preselected: an
 * unset entry first, then one entry for each Weather value. Choosing unset clears the weather at
 * once. Choosing a weather does not store it; it dispatches a CurrentWeatherSelectedAction, which
 * asks for confirmation first.
 */
package me.dravomex.raid.create

import alert.support.PickerOption
import alert.support.SelectorDefinition
import app.icons.StringIds
import app.navigation2.getIconForWeather
import app.observable.StringResolver
import me.dravomex.network.model.Weather

@Suppress("FunctionName")
class CurrentWeatherFieldClickedAction(private val model: RoomSettingViewModel) : (RoomSettingViewModel.ViewEvents) -> Unit {
    override fun invoke(events: RoomSettingViewModel.ViewEvents) =
        events.showSelector(
            definition = SelectorDefinition(
                StringResolver.resource(StringIds.weatherSelectorTitle),
                model.selectedWeather.value,
                listOf(PickerOption(text = StringResolver.resource(StringIds.weatherUnsetOption), value = null)) +
                    Weather.values().map {
                        PickerOption(
                            text = getIconForWeather(it),
                            value = it
                        )
                    },
                null
            ),
            callback = { // onSelected
                if (it == null) {
                    model.selectedWeather.value = null
                } else {
                    // The selector returns a Parcelable, so the value is cast back to Weather
                    // before it is passed on.
                    model.eventsDispatcher.dispatchEvent(CurrentWeatherSelectedAction(it as Weather, model))
                }
            }
        )
}
