/*
 * When invoked, builds a subscription introduction dialog and passes it to the event's
 * showSubscriptionIntro. The dialog takes two string ids, the message given at construction and
 * the view model's current billingSource.
 */
package me.dravomex.raid.autojoin

import me.dravomex.subscription.SubscriptionIntroductionDialogViewModel
import app.observable.g_2
import ui.text.d_2
import app.icons.StringIds

class OnUserSubscribedAction(private val message: d_2, private val viewModel: AutoJoinViewModel) :
    (AutoJoinViewModel.AutoJoinEvent) -> Unit {
    override fun invoke(p1: AutoJoinViewModel.AutoJoinEvent) {
        p1.showSubscriptionIntro(
            SubscriptionIntroductionDialogViewModel(
                g_2.i(StringIds.subscriptionTitle),
                message,
                g_2.i(StringIds.subscriptionSubtitle),
                billingSource = viewModel.billingSource
            )
        )
    }
}
