/*
 * Neutral dialog button handler; it dispatches ShowErrorDialogEvent through the view model's
 * events.
 */
package me.dravomex.raid.autojoin

internal class InsufficientCoinDialogNeutralAction(
    private val viewModel: AutoJoinViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.events.dispatchEvent(ShowErrorDialogEvent)
    }
}
