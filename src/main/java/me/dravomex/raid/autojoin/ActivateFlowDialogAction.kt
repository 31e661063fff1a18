/*
 * Dispatches an ActivateFlowDispatchAction, bound to this view model, through the view model's
 * events when invoked.
 */
package me.dravomex.raid.autojoin

class ActivateFlowDialogAction(
    val viewModel: AutoJoinAdditionalCriteriaViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.events.dispatchEvent(ActivateFlowDispatchAction(viewModel))
    }
}
