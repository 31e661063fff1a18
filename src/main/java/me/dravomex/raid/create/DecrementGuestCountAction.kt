/*
 * Dialog action that selects one guest fewer than the captured count through onGuestCountSelected;
 * for example, 3 becomes 2.
 */
package me.dravomex.raid.create

class DecrementGuestCountAction(
    private val model: GuestSettingsViewModel,
    private val guestCount: Int
) : () -> Unit {

    override fun invoke() {
        model.onGuestCountSelected(guestCount - 1)
    }
}
