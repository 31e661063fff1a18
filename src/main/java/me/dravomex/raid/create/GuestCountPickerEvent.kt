package me.dravomex.raid.create

import alert.support.PickerOption
import alert.support.SelectorDefinition
import me.dravomex.extensions.format
import me.dravomex.network.model.ParcelableInt
import app.observable.StringResolver
import app.icons.StringIds

class GuestCountPickerEvent(private val model: GuestSettingsViewModel) : (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        val events = p1 as GuestSettingsViewModel.Events
        // The current selection is a ParcelableInt so it matches the option parameters.
        events.showBottomSheet(
            SelectorDefinition(
                StringResolver.resource(StringIds.guestCountPickerTitle),
                ParcelableInt(model.selectedGuestCount.b()),
                (1..model.raidConfig.d()).map {
                    PickerOption(
                        format(StringIds.countFormat, it),
                        parameter = ParcelableInt(it)
                    )
                },
                null
            ),
            GuestCountSelectedAction(model)
        )
    }
}
