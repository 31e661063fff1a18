/*
 * Event that builds the promoted-users dialog model and asks the events listener to show it. The
 * caller supplies the message, subtitle, subscription info and neutral button text, and the other
 * labels come from fixed string resources, with the premium-format string filled in with the
 * subscription name. The positive button runs CoinPromotionAction and the neutral button runs
 * AddByRewardedVideoAction. Dismissing the dialog runs RetryErrorAction, which dispatches
 * ShowRetryErrorEvent and so opens the subscription packets.
 */
package me.dravomex.friendship.promotion

import dev.icerock.moko.resources.desc.StringDesc
import app.icons.StringIds
import me.dravomex.extensions.format
import me.dravomex.subscription.model.SubscriptionInfo
import app.observable.StringResolver
import app.ui.style.subscriptionName

class PromotedUsersDialogAction(
    private val message: StringDesc,
    private val assistiveMessage: StringDesc,
    private val subscriptionInfo: SubscriptionInfo,
    private val viewModel: PromotedUsersViewModel,
    private val neutralButtonText: StringDesc):
        (PromotedUsersViewModel.PromotedUsersEvents) -> Unit {

    override fun invoke(events: PromotedUsersViewModel.PromotedUsersEvents) {
        events.showPromotedUsersDialog(PromotedUsersDialogViewModel(
            title = StringResolver.resource(StringIds.promotedUsersDialogTitle),
            message = message,
            subtitle = assistiveMessage,
            onDismissAction = RetryErrorAction(viewModel),
            subscriptionInfo = subscriptionInfo,
            subscriptionStatus = StringResolver.resource(StringIds.promotedUsersSubscriptionInfo),
            negativeLabel = StringResolver.resource(StringIds.promotedUsersCancel),
            showStatus = true,
            subscriptionStatusColor = StringIds.promotedUsersPremiumFormat.format(
                StringResolver.resource(StringIds.subscriptionName())),
            neutralLabel = neutralButtonText,
            positiveLabel = StringResolver.resource(StringIds.promotedUsersConfirm),
            positiveAction = CoinPromotionAction(viewModel),
            neutralAction = AddByRewardedVideoAction(viewModel)))
    }

}
