/*
 * Event block that stamps the current time as when the daily reward was last shown, then tells the
 * view to disable auto-join.
 */
package me.dravomex.raid.active

class DisableAutoJoinEvent(private val viewModel: ActiveRaidsTabViewModel) : (ActiveRaidsTabViewModel.ViewEvents) -> Unit {
    override fun invoke(viewEvents: ActiveRaidsTabViewModel.ViewEvents) {
        viewModel.alertManager.let { it.alertPreferences.dailyRewardLastShownTimestamp = it.dateFormatting.getCurrentTime() }
        viewEvents.setAutoJoinEnabled(false)
    }
}
