package me.dravomex.raid.create

class IncrementGuestCountAction(
    private val model: GuestSettingsViewModel,
    private val guestCount: Int
) : () -> Unit {

    override fun invoke() {
        // Passes guestCount unchanged to selectedGuestCount.value, not through selectGuestCount.
        model.selectedGuestCount.value = guestCount
    }
}
