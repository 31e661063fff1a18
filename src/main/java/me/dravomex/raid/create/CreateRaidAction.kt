package me.dravomex.raid.create

/**
 * Used by SubscriptionIntroEvent as a dialog action that calls createRaid.
 */
class CreateRaidAction(private val model: GuestSettingsViewModel) : () -> Unit {

    override fun invoke() {
        model.createRaid()
    }
}
