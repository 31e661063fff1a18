/*
 * Passes the value of the picked ParcelableInt to onGuestCountSelected; any other argument type
 * fails the cast.
 */
package me.dravomex.raid.create

import app.model3.ParcelableInt

class GuestCountSelectedAction(private val model: GuestSettingsViewModel) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        model.onGuestCountSelected((p1 as ParcelableInt).value)
    }
}
