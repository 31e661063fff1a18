/*
 * View command that asks the screen to finish.
 */
package me.dravomex.clan.explore

object OnBackButtonClicked : (ExploreClansViewModel.Events) -> Unit {

    override fun invoke(events: ExploreClansViewModel.Events) {
        events.finish()
    }
}
