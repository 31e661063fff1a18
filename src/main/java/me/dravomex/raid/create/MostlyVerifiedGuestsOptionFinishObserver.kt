package me.dravomex.raid.create

import alert.support.DialogDefinition as ErrorMessage
import app.icons.StringIds
import dev.icerock.moko.resources.desc.desc as resource

class MostlyVerifiedGuestsOptionFinishObserver(val viewModel: GuestSettingsViewModel) : (Any?) -> Any? {
    override fun invoke(p1: Any?) {
        val events = p1 as GuestSettingsViewModel.Events
        // Negative deselects and calls finishScreen, while neutral only deselects. The positive
        // button gets no callback from this call.
        events.showDialog(ErrorMessage(message = StringIds.mostlyVerifiedGuestsRequirement.resource(), positiveButton = StringIds.mostlyVerifiedGuestsRequirementPositive.resource(), negativeButton = StringIds.mostlyVerifiedGuestsRequirementNegative.resource(), onNegativeButtonClicked = MostlyVerifiedOptionDeselectAndFinish(viewModel, events), onNeutralButtonClicked = MostlyVerifiedOptionDeselectOnly(viewModel)))
    }
}
