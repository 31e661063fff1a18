/*
 * Event block that shows the raid rating prompt, then stores the current time as the last rating
 * alert shown and logs pt_rt_shown.
 */
package me.dravomex.raid.active

class RaidRatingPromptShown(private val viewModel: ActiveRaidsTabViewModel) : (ActiveRaidsTabViewModel.ViewEvents) -> Unit {
    override fun invoke(viewEvents: ActiveRaidsTabViewModel.ViewEvents) {
        viewEvents.showRaidRatingPrompt()
        viewModel.alertManager.let{ it.alertPreferences.lastRatingAlertShownTimestamp = it.dateFormatting.getCurrentTime() }
        viewModel.tracker.analytics.logEvent("pt_rt_shown")
    }

}
