/*
 * Shows the view's error; BadgeErrorDispatch posts it after a disabled badge invite is confirmed.
 */
package me.dravomex.raid.active

object BadgeErrorAction : (ActiveRaidsTabViewModel.ViewEvents)->Unit {
    override fun invoke(viewEvents: ActiveRaidsTabViewModel.ViewEvents) {
        viewEvents.showError()
    }

}
