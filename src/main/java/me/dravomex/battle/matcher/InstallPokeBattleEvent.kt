/*
 * When dispatched, this event has the screen open a fixed install link.
 */
package me.dravomex.battle.matcher

object InstallPokeBattleEvent : (PvpMatcherTabViewModel.Events) -> Unit {
    override fun invoke(events: PvpMatcherTabViewModel.Events) {
        events.openInstallLink("https://install-link.example/prpm")
    }
}
