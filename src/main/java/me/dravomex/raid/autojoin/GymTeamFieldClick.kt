package me.dravomex.raid.autojoin

import collections.merge
import alert.support.PickerOption
import alert.support.SelectorDefinition
import kotlin.collections.listOf as listOfSingle
import me.dravomex.extensions.format
import me.dravomex.network.model.GymTeam
import navigation.TeamLabelMappers
import app.icons.DrawableIds
import app.icons.StringIds
import app.observable.StringResolver

/**
 * A null selectedGymTeam marks the "any team" option as selected. isSubscribed must already hold a
 * value, or the !! throws while the options are built.
 */
class GymTeamFieldClick(private val vm: AutoJoinAdditionalCriteriaViewModel) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        (p1 as AutoJoinAdditionalCriteriaViewModel.AutoJoinEvents).openSelector(
            SelectorDefinition(
                title = StringResolver.resource(StringIds.gymTeamTitle),
                selectedOptionId = vm.selectedGymTeam.value,
                // The "any team" option comes first, followed by one option per team
                options = merge(
                    listOfSingle(
                        PickerOption(
                            label = StringResolver.resource(StringIds.anyGymTeam),
                            value = StringIds.coinAmount.format(0),
                            selectedIconRes = getIntValue(DrawableIds.anyTeamIcon),
                            optionId = null,
                            showLock = vm.isSubscribed.value!!
                        )
                    ),
                    GymTeam.values().map { gymTeam ->
                        PickerOption(
                            label = TeamLabelMappers.label(gymTeam),
                            value = vm.minHostRatingThreshold?.let { StringIds.coinAmount.format(it) },
                            selectedIconRes = getIntValue(
                                when (gymTeam) {
                                    // This when has no else branch, so a new GymTeam value needs
                                    // its own icon here before the code compiles.
                                    GymTeam.Instinct -> DrawableIds.instinctIcon
                                    GymTeam.Valor -> DrawableIds.valorIcon
                                    GymTeam.Mystic -> DrawableIds.mysticIcon
                                }
                            ),
                            optionId = gymTeam,
                            showLock = vm.isSubscribed.value!!
                        )
                    }
                ),
                null
            ),
            onOptionSelected = GymTeamSelected(vm)
        )
    }
}
