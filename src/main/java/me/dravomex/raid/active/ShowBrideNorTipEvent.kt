/*
 * Stateless singleton event block that asks the view to show the tip.
 */
package me.dravomex.raid.active

object ShowBrideNorTipEvent : (ActiveRaidsTabViewModel.ViewEvents) -> Unit {
    override fun invoke(viewEvents: ActiveRaidsTabViewModel.ViewEvents) {
        viewEvents.showBrideNorTip()
    }
}
