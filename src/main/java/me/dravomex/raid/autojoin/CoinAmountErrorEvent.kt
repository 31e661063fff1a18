/*
 * Event for a coin-amount error; it shows the listener's error dialog.
 */
package me.dravomex.raid.autojoin

internal object CoinAmountErrorEvent : (AutoJoinViewModel.EventListener) -> Unit {
    override fun invoke(listener: AutoJoinViewModel.EventListener) {
        listener.showErrorDialog()
    }
}
