/*
 * Shows the create-battle options with no back button and with the rank prompt.
 */
package me.dravomex.battle.matcher

object OnboardingCreateBattleEvent : (PvpMatcherTabViewModel.Events) -> Unit {
    override fun invoke(events: PvpMatcherTabViewModel.Events) {
        events.showCreateBattleOptions(false, true)
    }
}
