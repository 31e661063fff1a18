/*
 * Builds a Result from the view model's current state and passes it to submitSettings. The gym
 * team, weather and boost values are sent only when their field setting is FieldUnset, and as null
 * otherwise.
 */
package me.dravomex.raid.create

class ContinueButtonClickedAction(private val model: RoomSettingViewModel) : (RoomSettingViewModel.ViewEvents) -> Unit {
    override fun invoke(events: RoomSettingViewModel.ViewEvents) =
        events.submitSettings(RoomSettingViewModel.Result(
            dex = checkNotNull(model.pokemonSelection.selectedDefinitionId),
            variant = model.pokemonSelection.selectedVariantId,
            selectedGymTeam = if (model.gymTeamSettings is RoomSettingViewModel.FieldSelection.FieldUnset) model.selectedGymTeam.value else null,
            selectedCurrentWeather = if (model.currentWeatherSettings is RoomSettingViewModel.FieldSelection.FieldUnset) model.selectedWeather.value else null,
            weatherBoosted = if (model.weatherBoostSettings is RoomSettingViewModel.FieldSelection.FieldUnset) model.weatherBoostChecked.value else null
        ))
}
