/*
 * Negative dialog button handler; it dispatches InsufficientCoinDialogNegativeEvent through the
 * view model's events.
 */
package me.dravomex.raid.autojoin

internal class InsufficientCoinDialogNegativeAction(
    private val viewModel: AutoJoinViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.events.dispatchEvent(InsufficientCoinDialogNegativeEvent)
    }
}
