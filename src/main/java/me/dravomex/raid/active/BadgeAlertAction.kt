/*
 * Shows the invite confirmation for a badge alert, then reports it as shown. The store check picks
 * the button text and the confirm callback. That callback later posts BadgeTabAction or
 * BadgeErrorAction through the events dispatcher.
 */
package me.dravomex.raid.active

import app.icons.StringIds
import app.observable.StringResolver
import me.dravomex.alert.Alert
import me.dravomex.extensions.format

/**
 * Shows the friendship tracker invite confirmation and tracks that it was shown
 */
class BadgeAlertAction(
    private val viewModel: ActiveRaidsTabViewModel,
    private val alert: Alert
) : (ActiveRaidsTabViewModel.ViewEvents) -> Unit {
    override fun invoke(viewEvents: ActiveRaidsTabViewModel.ViewEvents) {
        // The cast throws for any alert that isn't Alert.Badge.
        val badgeLabel = (alert as Alert.Badge).label.orEmpty()
        // Title and message are the same in both branches; only the button text and the callback
        // differ.
        if (viewModel.bountyStore.isChecked()) {
            viewEvents.showRaidConfirmation(
                format(StringIds.inviteTitle, badgeLabel, StringResolver.resource(StringIds.inviteTarget)),
                format(StringIds.inviteFriendshipTrackerMessage, badgeLabel, StringResolver.resource(StringIds.inviteTarget)),
                format(StringIds.inviteButton, StringResolver.resource(StringIds.inviteTarget)),
                BadgeTabDispatch(viewModel, alert)
            )
        } else {
            viewEvents.showRaidConfirmation(
                format(StringIds.inviteTitle, badgeLabel, StringResolver.resource(StringIds.inviteTarget)),
                format(StringIds.inviteFriendshipTrackerMessage, badgeLabel, StringResolver.resource(StringIds.inviteTarget)),
                format(StringIds.inviteDisabledButton, StringResolver.resource(StringIds.inviteTarget)),
                BadgeErrorDispatch(viewModel)
            )
        }
        // Runs after either branch, so the alert counts as shown even when the invite is disabled.
        viewModel.alertManager.notifyAlertShown("invite_collaborative_friendship_tracker", alert.level)
    }
}
