/*
 * Event that asks the listener to open the coin shop.
 */
package me.dravomex.raid.autojoin

internal object ShowCoinPurchaseEvent : (AutoJoinViewModel.EventListener) -> Unit {
    override fun invoke(listener: AutoJoinViewModel.EventListener) {
        listener.openCoinShop()
    }
}
