/*
 * Shows the create-battle options with neither the back button nor the rank prompt.
 */
package me.dravomex.battle.matcher

object OnboardingExploreBattlesEvent : (PvpMatcherTabViewModel.Events) -> Unit {
    override fun invoke(events: PvpMatcherTabViewModel.Events) {
        events.showCreateBattleOptions(false, false)
    }
}
