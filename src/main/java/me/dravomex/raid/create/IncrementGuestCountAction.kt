package me.dravomex.raid.create

class IncrementGuestCountAction(
    private val model: GuestSettingsViewModel,
    private val guestCount: Int
) : () -> Unit {

    override fun invoke() {
        // Passes guestCount unchanged to selectedGuestCount.f, not through selectGuestCount.
        model.selectedGuestCount.f(guestCount)
    }
}
