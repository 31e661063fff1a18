/*
 * View command that asks the screen to open the companion app's download page at a fixed address.
 */
package me.dravomex.clan.explore

object OnInstallPokeMateButtonClicked : (ExploreClansViewModel.Events) -> Unit {

    override fun invoke(events: ExploreClansViewModel.Events) {
        events.openPokeMateDownload("https://companionapp.example/app/dlcl")
    }
}
