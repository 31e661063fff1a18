package me.dravomex.raid.autojoin

import me.dravomex.subscription.SubscriptionIntroductionDialogViewModel
import app.observable.StringResolver
import dev.icerock.moko.resources.desc.ResourceStringDesc
import app.icons.StringIds

/**
 * Opens the subscription intro with this message between fixed title and subtitle, tagged with the
 * view model's billing source.
 */
class OnUserSubscribedAction(private val message: ResourceStringDesc, private val viewModel: AutoJoinViewModel) :
    (AutoJoinViewModel.AutoJoinEvent) -> Unit {
    override fun invoke(p1: AutoJoinViewModel.AutoJoinEvent) {
        p1.showSubscriptionIntro(
            SubscriptionIntroductionDialogViewModel(
                StringResolver.resource(StringIds.subscriptionTitle),
                message,
                StringResolver.resource(StringIds.subscriptionSubtitle),
                billingSource = viewModel.billingSource
            )
        )
    }
}
