/*
 * Responds to a gym team field click by opening an options picker on the events receiver, titled
 * and preselected with the view model's current team. The option list puts an any-team entry
 * first, with a null value and a zero coin price, then one entry per GymTeam constant. Choosing an
 * option hands its value to GymTeamSelected, which writes it back into selectedGymTeam, so picking
 * any-team clears the selection.
 */
package me.dravomex.raid.autojoin

import app.raid3.BrideNorUtilsKt.getIntValue
import alert.support.PickerOption
import alert.support.SelectorDefinition
import kotlin.collections.listOf as listOfSingle
import me.dravomex.extensions.format
import me.dravomex.network.model.GymTeam
import navigation.TeamLabelMappers
import app.icons.DrawableIds
import app.icons.StringIds
import app.observable.StringResolver

class GymTeamFieldClick(private val vm: AutoJoinAdditionalCriteriaViewModel) : (Any?) -> Unit {
    /**
     * isSubscribed.value is force-unwrapped for every option, so it must be set before the click;
     * team prices become null when gymTeamCost is null.
     */
    override fun invoke(p1: Any?) {
        (p1 as AutoJoinAdditionalCriteriaViewModel.AutoJoinEvents).showOptionsPicker(
            SelectorDefinition(
                title = StringResolver.resource(StringIds.gymTeamTitle),
                selectedOption = vm.selectedGymTeam.value,
                // The "any team" option comes first, followed by one option per team
                options = listOfSingle(
                    listOfSingle(
                        PickerOption(
                            text = StringResolver.resource(StringIds.anyGymTeam),
                            price = StringIds.coinAmount.format(0),
                            icon = getIntValue(DrawableIds.anyTeamIcon),
                            value = null,
                            displaySubscriptionFreeLabel = vm.isSubscribed.value!!
                        )
                    ),
                    GymTeam.values().map { gymTeam ->
                        PickerOption(
                            text = TeamLabelMappers.teamLabel(gymTeam),
                            price = vm.gymTeamCost?.let { StringIds.coinAmount.format(it) },
                            icon = getIntValue(
                                when (gymTeam) {
                                    // The when has no else, so a new GymTeam constant needs its
                                    // own icon branch here.
                                    GymTeam.Instinct -> DrawableIds.instinctIcon
                                    GymTeam.Valor -> DrawableIds.valorIcon
                                    GymTeam.Mystic -> DrawableIds.mysticIcon
                                }
                            ),
                            value = gymTeam,
                            displaySubscriptionFreeLabel = vm.isSubscribed.value!!
                        )
                    }
                ).flatten(),
                null
            ),
            onSelected = GymTeamSelected(vm)
        )
    }
}
