/*
 * Event block that stamps the auto-join introduction last-shown time with the current time, then
 * shows the tutorial.
 */
package me.dravomex.raid.active

class ShowBrideNorTutorialEvent(private val viewModel: ActiveRaidsTabViewModel) : (ActiveRaidsTabViewModel.ViewEvents) -> Unit {
    override fun invoke(viewEvents: ActiveRaidsTabViewModel.ViewEvents) {
        viewModel.alertManager.let { it.alertPreferences.autoJoinIntroductionLastShownTimestamp = it.dateFormatting.getCurrentTime() }
        viewEvents.showBrideNorTutorial()
    }
}
