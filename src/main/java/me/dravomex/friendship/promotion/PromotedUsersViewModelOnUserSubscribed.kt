/*
 * An event built from a message and the view model that asks the receiver to show a subscription
 * introduction dialog. Each run builds a new dialog view model from a fixed promo title, the
 * supplied message and the view model's locale info.
 */
package me.dravomex.friendship.promotion

import app.observable.StringResolver
import dev.icerock.moko.resources.desc.StringDesc
import me.dravomex.friendship.promotion.PromotedUsersViewModel.PromotedUsersEvents
import me.dravomex.subscription.SubscriptionIntroductionDialogViewModel
import app.icons.StringIds

class PromotedUsersViewModelOnUserSubscribed(
    val message: StringDesc,
    val viewModel: PromotedUsersViewModel
) : (PromotedUsersEvents) -> Unit {
    override fun invoke(eventsReceiver: PromotedUsersEvents) {
        eventsReceiver.showSubscriptionIntroduction(SubscriptionIntroductionDialogViewModel(
            title = StringResolver.resource(StringIds.subscription_promo_title),
            message = message,
            localeUtils = viewModel.localeInfo
        ))
    }
}
