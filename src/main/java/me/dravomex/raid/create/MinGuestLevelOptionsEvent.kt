/*
 * Opens a minimum-guest-level selector with the model's current LevelCost preselected. The list
 * starts with an any-level entry whose value is null, followed by one entry per supplied LevelCost
 * that shows its level as the label and its cost as the second text. Every entry is enabled only
 * while subscriptionUsable is true, and the picked value goes to MinGuestLevelSelectedAction.
 */
package me.dravomex.raid.create

import alert.support.PickerOption
import alert.support.SelectorDefinition
import me.dravomex.extensions.format
import app.observable.StringResolver
import app.icons.StringIds

class MinGuestLevelOptionsEvent(
    private val model: GuestSettingsViewModel,
    private val minGuestLevelOptions: List<GuestSettingsViewModel.LevelCost>
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        val events = p1 as GuestSettingsViewModel.Events
        // If the null-valued first entry is picked, MinGuestLevelSelectedAction stores null,
        // because its cast to LevelCost? accepts null.
        events.showSelector(
            SelectorDefinition(
                StringResolver.resource(StringIds.minGuestLevelPickerTitle),
                model.selectedMinGuestLevel.value,
                listOf(
                    PickerOption(
                        StringResolver.resource(StringIds.anyGuestLevel),
                        value = null,
                        enabled = model.subscriptionUsable.value
                    )
                ) +
                        minGuestLevelOptions.map {
                            // Each option passes its LevelCost as parameter, with level as the
                            // label and cost as the second text.
                            PickerOption(
                                format(StringIds.minGuestLevelFormat, it.level),
                                format(StringIds.countFormat, it.cost),
                                value = it,
                                enabled = model.subscriptionUsable.value
                            )
                        },
                null
            ),
            MinGuestLevelSelectedAction(model)
        )
    }
}
