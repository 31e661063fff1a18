/*
 * Callback that, when run, dispatches ShowBrideNorTipEvent through the view model's events
 * dispatcher.
 */
package me.dravomex.raid.active

class ProfileVerifyDismissAction(private val viewModel: ActiveRaidsTabViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.eventsDispatcher.dispatchEvent(ShowBrideNorTipEvent)
    }
}
