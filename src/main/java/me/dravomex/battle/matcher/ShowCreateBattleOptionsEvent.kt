/*
 * Shows the create-battle options without a back button but with the rank prompt.
 */
package me.dravomex.battle.matcher

object ShowCreateBattleOptionsEvent : (PvpMatcherTabViewModel.Events) -> Unit {
    override fun invoke(events: PvpMatcherTabViewModel.Events) {
        events.showCreateBattleOptions(false, true)
    }
}
