/*
 * Event for the positive button: applied to a listener, it calls onAction.
 */
package me.dravomex.subscription

object PositiveButtonClicked : (SubscriptionIntroductionDialogViewModel.Listener) -> Unit {
    override fun invoke(listener: SubscriptionIntroductionDialogViewModel.Listener) {
        listener.onAction()
    }
}
