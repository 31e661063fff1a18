/*
 * Closes the filter screen by calling finish on the bound events.
 */
package me.dravomex.battle.filter

object OnFilterButtonClicked : (PvpMatcherFilterViewModel.Events) -> Unit {
    override fun invoke(events: PvpMatcherFilterViewModel.Events) {
        events.finish()
    }

}
