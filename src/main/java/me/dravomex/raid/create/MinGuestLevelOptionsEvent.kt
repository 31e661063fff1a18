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
        events.showBottomSheet(
            SelectorDefinition(
                StringResolver.resource(StringIds.minGuestLevelPickerTitle),
                model.selectedMinGuestLevelOption.b(),
                listOf(
                    PickerOption(
                        StringResolver.resource(StringIds.anyGuestLevel),
                        parameter = null,
                        enabled = model.isSubscribed.b()
                    )
                ) +
                        minGuestLevelOptions.map {
                            // Each option passes its LevelCost as parameter, with level as the
                            // label and cost as the second text.
                            PickerOption(
                                format(StringIds.minGuestLevelFormat, it.level),
                                format(StringIds.countFormat, it.cost),
                                parameter = it,
                                enabled = model.isSubscribed.b()
                            )
                        },
                null
            ),
            MinGuestLevelSelectedAction(model)
        )
    }
}
