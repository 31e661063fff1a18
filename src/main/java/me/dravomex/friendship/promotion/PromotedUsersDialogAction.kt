package me.dravomex.friendship.promotion

import dev.icerock.moko.resources.desc.StringDesc
import app.icons.StringIds
import me.dravomex.extensions.format
import me.dravomex.subscription.model.SubscriptionInfo
import app.observable.StringResolver

/**
 * Builds the promoted users dialog; caller supplies message texts and subscription info.
 */
class PromotedUsersDialogAction(
    private val message: StringDesc,
    private val assistiveMessage: StringDesc,
    private val subscriptionInfo: SubscriptionInfo,
    private val viewModel: PromotedUsersViewModel,
    private val neutralButtonText: StringDesc):
        (PromotedUsersViewModel.PromotedUsersEvents) -> Unit {

    override fun invoke(events: PromotedUsersViewModel.PromotedUsersEvents) {
        // Dismissing the dialog dispatches ShowRetryErrorEvent through RetryErrorAction. Each call
        // builds new action instances bound to the same view model.
        events.showPromotedUsersDialog(PromotedUsersDialogViewModel(
            title = StringResolver.resource(StringIds.promotedUsersDialogTitle),
            message = message,
            assistiveMessage = assistiveMessage,
            dismissAction = RetryErrorAction(viewModel),
            subscriptionInfo = subscriptionInfo,
            subscriptionInfoText = StringResolver.resource(StringIds.promotedUsersSubscriptionInfo),
            cancelButtonText = StringResolver.resource(StringIds.promotedUsersCancel),
            isCancelable = true,
            premiumColor = StringIds.promotedUsersPremiumFormat.format(
                StringResolver.resource(viewModel.featureFlags.selectString(StringIds))),
            neutralButtonText = neutralButtonText,
            confirmButtonText = StringResolver.resource(StringIds.promotedUsersConfirm),
            promoteCoinAction = CoinPromotionAction(viewModel),
            addByRewardedVideoAction = AddByRewardedVideoAction(viewModel)))
    }

}
