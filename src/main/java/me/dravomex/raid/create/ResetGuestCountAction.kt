/*
 * Neutral dialog action that writes the captured count straight into selectedGuestCount.value,
 * bypassing onGuestCountSelected.
 */
package me.dravomex.raid.create

class ResetGuestCountAction(
    private val model: GuestSettingsViewModel,
    private val guestCount: Int
) : () -> Unit {

    override fun invoke() {
        model.selectedGuestCount.value = guestCount
    }
}
