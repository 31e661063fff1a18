/*
 * Opens a guest-count selector with the model's current count preselected. The picked
 * ParcelableInt goes to GuestCountSelectedAction, which applies it through onGuestCountSelected.
 */
package me.dravomex.raid.create

import alert.support.PickerOption
import alert.support.SelectorDefinition
import me.dravomex.extensions.format
import app.model3.ParcelableInt
import app.observable.StringResolver
import app.icons.StringIds

class GuestCountPickerEvent(private val model: GuestSettingsViewModel) : (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        val events = p1 as GuestSettingsViewModel.Events
        events.showSelector(
            SelectorDefinition(
                StringResolver.resource(StringIds.guestCountPickerTitle),
                ParcelableInt(model.selectedGuestCount.value),
                (1..model.raidConfig.getTrainerInviteLimit()).map {
                    // Builds one option per count from 1 up to the invite limit, each labelled
                    // with countFormat; a limit of 3 gives 1, 2 and 3, and a limit below 1 gives
                    // no options.
                    PickerOption(
                        format(StringIds.countFormat, it),
                        value = ParcelableInt(it)
                    )
                },
                null
            ),
            GuestCountSelectedAction(model)
        )
    }
}
