package me.dravomex.raid.create

import alert.support.DialogDefinition as ErrorMessage
import me.dravomex.extensions.format
import app.icons.StringIds
import dev.icerock.moko.resources.desc.desc as resource

class MostlyHighRatedGuestsOptionObserver(val viewModel: GuestSettingsViewModel) : (Any?) -> Any? {
    override fun invoke(p1: Any?) {
        val events = p1 as GuestSettingsViewModel.Events
        // The minimum rating goes into the info text through toString. The negative button
        // deselects the option.
        events.showDialog(ErrorMessage(message = StringIds.mostlyHighRatedGuestsInfo.format(viewModel.mostlyHighRatedMinRating.toString()), positiveButton = StringIds.optionInfoConfirm.resource(), onNegativeButtonClicked = MostlyHighRatedOptionDeselect(viewModel)))
    }
}
