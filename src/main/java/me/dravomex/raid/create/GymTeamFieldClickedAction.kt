/*
 * Opens a selector for the gym team with an icon on each option: an unset entry with the unset
 * icon, then each GymTeam with its team icon, and the current team preselected. Selecting unset
 * clears the team immediately. Selecting a team dispatches a GymTeamSelectedAction, so the team is
 * stored only after the user confirms.
 */
package me.dravomex.raid.create

import alert.support.PickerOption
import alert.support.SelectorDefinition
import app.icons.DrawableIds
import app.icons.StringIds
import app.navigation2.getIconForGymTeam
import app.observable.StringResolver
import app.raid3.BrideNorUtilsKt
import me.dravomex.network.model.GymTeam

@Suppress("FunctionName")
class GymTeamFieldClickedAction(private val model: RoomSettingViewModel) : (RoomSettingViewModel.ViewEvents) -> Unit {
    override fun invoke(events: RoomSettingViewModel.ViewEvents) =
        events.showSelector(
            definition = SelectorDefinition(
                StringResolver.resource(StringIds.gymTeamSelectorTitle),
                model.selectedGymTeam.value,
                listOf(PickerOption(text = StringResolver.resource(StringIds.gymTeamUnsetOption), icon = BrideNorUtilsKt.getIntValue(DrawableIds.teamUnsetIcon), value = null)) +
                    GymTeam.values().map {
                        PickerOption(
                            text = getIconForGymTeam(it),
                            value = it,
                            icon = BrideNorUtilsKt.getIntValue(when (it) {
                                null ->
                                    DrawableIds.teamUnsetIcon
                                GymTeam.Mystic ->
                                    DrawableIds.mysticIcon
                                GymTeam.Valor ->
                                    DrawableIds.valorIcon
                                GymTeam.Instinct ->
                                    DrawableIds.instinctIcon
                            })
                        )
                    },
                null
            ),
            callback = { // onSelected
                if (it == null) {
                    model.selectedGymTeam.value = it
                } else {
                    // The selector's Parcelable is cast back to GymTeam and handed on for
                    // confirmation instead of being stored.
                    model.eventsDispatcher.dispatchEvent(GymTeamSelectedAction(it as GymTeam, model))
                }
            }
        )
}
