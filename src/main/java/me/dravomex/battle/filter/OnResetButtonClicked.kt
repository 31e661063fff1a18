/*
 * Closes the screen once the fragment's reset menu action has run.
 */
package me.dravomex.battle.filter

object OnResetButtonClicked : (PvpMatcherFilterViewModel.Events) -> Unit {
    override fun invoke(events: PvpMatcherFilterViewModel.Events) {
        events.finish()
    }

}
