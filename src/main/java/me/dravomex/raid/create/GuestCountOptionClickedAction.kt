/*
 * On click, dispatches a GuestCountPickerEvent built from this model, which opens the guest-count
 * selector.
 */
package me.dravomex.raid.create

class GuestCountOptionClickedAction(private val model: GuestSettingsViewModel) : (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        val events = p1 as GuestSettingsViewModel.Events
        model.events.dispatchEvent(GuestCountPickerEvent(model))
    }
}
