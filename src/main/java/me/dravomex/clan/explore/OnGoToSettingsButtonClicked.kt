/*
 * View command that asks the screen to open settings.
 */
package me.dravomex.clan.explore

object OnGoToSettingsButtonClicked : (ExploreClansViewModel.Events) -> Unit {

    override fun invoke(events: ExploreClansViewModel.Events) {
        events.openSettings()
    }
}
