package me.dravomex.raid.create

/**
 * Used by SubscriptionIntroEvent as a dialog action that calls processResult.
 */
class CreateRaidAction(private val model: GuestSettingsViewModel) : () -> Unit {

    override fun invoke() {
        model.processResult()
    }
}
