/*
 * Event that, when applied to a dialog listener, calls its onAction method.
 */
package me.dravomex.subscription

object NeutralButtonClicked : (SubscriptionIntroductionDialogViewModel.Listener) -> Unit {
    override fun invoke(listener: SubscriptionIntroductionDialogViewModel.Listener) {
        listener.onAction()
    }
}
