/*
 * A stateless event that asks the given listener to showAd.
 */
package me.dravomex.raid.autojoin

object ShowAdsDialogEvent : (AutoJoinViewModel.EventListener) -> Unit {
    override fun invoke(listener: AutoJoinViewModel.EventListener) {
        listener.showAd()
    }
}
