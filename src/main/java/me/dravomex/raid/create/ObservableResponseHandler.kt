package me.dravomex.raid.create

import me.dravomex.repository.StatefulData

class ObservableResponseHandler(val receiver: Any?) : (Any?) -> Any? {
    override fun invoke(p1: Any?) {
        // The bare cast smart-casts receiver for the call below and throws if it is another type.
        receiver as GuestSettingsViewModel
        val resource = p1 as StatefulData
        receiver.onDataStateChanged(resource)
    }
}
