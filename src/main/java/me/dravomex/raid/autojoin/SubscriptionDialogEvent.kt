/*
 * Event callback that builds a subscription introduction dialog from the supplied message and
 * button texts and asks the AutoJoinEvents receiver to show it. The title is a fixed string
 * resource. The positive button is wired to an action built from the auto-join view model, and the
 * neutral button wraps the caller's lambda. The view model also supplies localeUtils.
 */
package me.dravomex.raid.autojoin

import ui.text.ResourceFormattedStringDesc
import ui.text.ResourceStringDesc
import me.dravomex.raid.autojoin.AutoJoinAdditionalCriteriaViewModel.AutoJoinEvents
import me.dravomex.subscription.SubscriptionIntroductionDialogViewModel
import app.icons.StringIds
import text.asResString

class SubscriptionDialogEvent(
    val message: ResourceFormattedStringDesc,
    val positiveButtonText: ResourceStringDesc,
    val neutralButtonText: ResourceStringDesc,
    val viewModel: AutoJoinAdditionalCriteriaViewModel,
    val neutralButtonAction: () -> Unit
) : (AutoJoinEvents) -> Unit {
    /**
     * A new dialog view model is built on every invocation, so dispatching this event twice
     * creates two separate instances.
     */
    override fun invoke(events: AutoJoinEvents) {
        events.showSubscriptionIntroductionDialog(
            SubscriptionIntroductionDialogViewModel(
                StringIds.ai_copy_action_copy.asResString(),
                message,
                positiveButtonText,
                neutralButtonText,
                SubscriptionDialogPositiveAction(viewModel),
                SubscriptionDialogNeutralAction(neutralButtonAction),
                viewModel.localeUtils
            )
        )
    }
}
