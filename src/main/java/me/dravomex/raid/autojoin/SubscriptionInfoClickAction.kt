/*
 * Click handler for subscription info that calls showSubscriptionDialog(false, null) for hosts and
 * dispatches OpenSubscriptionsEvent otherwise.
 */
package me.dravomex.raid.autojoin

class SubscriptionInfoClickAction(
    private val viewModel: AutoJoinAdditionalCriteriaViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.apply {
            if (isHost) {
                showSubscriptionDialog(false, null)
            } else {
                events.dispatchEvent(OpenSubscriptionsEvent)
            }
        }
    }
}
