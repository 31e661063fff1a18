package me.dravomex.raid.create

import alert.support.DialogDefinition as ErrorMessage
import app.icons.StringIds
import dev.icerock.moko.resources.desc.desc as resource

class MostlyVerifiedGuestsOptionObserver(val viewModel: GuestSettingsViewModel) : (Any?) -> Any? {
    override fun invoke(p1: Any?) {
        val events = p1 as GuestSettingsViewModel.Events
        // The title and message are fixed resources, and the negative button deselects the option.
        events.showDialog(ErrorMessage(title = StringIds.mostlyVerifiedGuestsInfoTitle.resource(), message = StringIds.mostlyVerifiedGuestsInfo.resource(), positiveButton = StringIds.optionInfoConfirm.resource(), onNegativeButtonClicked = MostlyVerifiedOptionDeselect(viewModel)))
    }
}
