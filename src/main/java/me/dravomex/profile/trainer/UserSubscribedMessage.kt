/*
 * Event that opens the subscription introduction dialog, with its title and button taken from
 * string resources, the given message as body, and the view model's subscriptionManager passed
 * through to the dialog's view model.
 */
package me.dravomex.profile.trainer

import me.dravomex.profile.trainer.ProfileViewModel.ProfileEvents
import me.dravomex.subscription.SubscriptionIntroductionDialogViewModel
import app.icons.StringIds
import app.observable.StringResolver
import text.DisplayText

class UserSubscribedMessage(private val message: DisplayText, private val viewModel: ProfileViewModel) : (ProfileEvents) -> Unit {
    override fun invoke(p1: ProfileEvents) {
        p1.showSubscriptionIntro(SubscriptionIntroductionDialogViewModel(
            StringResolver.of(StringIds.subscriptionIntroTitle),
            message,
            StringResolver.of(StringIds.subscriptionIntroButton),
            subscriptionManager = viewModel.subscriptionManager
        ))
    }
}
