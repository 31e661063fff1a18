/*
 * Handles a failed queue poll. It reports the error category to analytics, dispatches a 5-second
 * timer event only while backgroundFlag is set, sets the state to Error, and shows an alert whose
 * OK button runs checkQueueStatus again.
 */
package me.dravomex.raid.autojoin

import app.observable.g_2
import app.icons.DrawableIds
import app.icons.StringIds
import util.errorCategory

class PollQueueErrorFunction(private val viewModel: AutoJoinViewModel) : (Throwable) -> Unit {
    override fun invoke(p1: Throwable) {
        viewModel.autoJoinAnalytics.reportFailed(p1.errorCategory())
        if (viewModel.backgroundFlag.value) {
            viewModel.events.dispatchEvent {
                showTimer(5000L)
            }
        }
        viewModel.stateLiveData.value = AutoJoinViewModel.State.Error
        viewModel.dialogs.showAlert(
            iconRes = DrawableIds.errorIcon,
            title = g_2.i(StringIds.errorDefault),
            button1Text = g_2.i(StringIds.okButton),
            button1Handler = {
                viewModel.checkQueueStatus()
            }
        )
    }
}
