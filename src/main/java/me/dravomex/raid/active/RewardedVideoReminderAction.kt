/*
 * Logs an analytics event, stores the current time as the reminder's last-shown time, then shows a
 * raid notice with the alert's count.
 */
package me.dravomex.raid.active

import app.icons.StringIds
import app.observable.StringResolver
import app.ui.style.toPrimaryColor
import me.dravomex.alert.Alert
import me.dravomex.extensions.format

/**
 * Shows the rewarded video reminder and records when it was shown
 */
class RewardedVideoReminderAction(
    private val viewModel: ActiveRaidsTabViewModel,
    private val alert: Alert
) : (ActiveRaidsTabViewModel.ViewEvents) -> Unit {
    override fun invoke(viewEvents: ActiveRaidsTabViewModel.ViewEvents) {
        viewModel.tracker.analytics.logEvent("pt_rewarded_video_reminder_shown")
        // The timestamp is stored before the notice is built, so it is saved even if the cast
        // below throws for an alert that isn't Alert.Count.
        viewModel.alertManager.alertPreferences.rewardedVideoAlertLastShownTimestamp =
            viewModel.alertManager.dateFormatting.getCurrentTime()

        // Show raid notice
        val message = format(
            StringIds.rewardedVideoReminderMessage,
            (alert as Alert.Count).count,
            StringResolver.resource(StringIds.toPrimaryColor())
        )
        viewEvents.showRaidNotice(message)
    }
}
