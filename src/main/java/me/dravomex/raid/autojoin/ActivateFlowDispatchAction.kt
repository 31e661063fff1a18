/*
 * Handles a dispatched event by casting it to AutoJoinEvents, then calling the view model's
 * onAcceptCriteriaButtonClicked.
 */
package me.dravomex.raid.autojoin

class ActivateFlowDispatchAction(
    val viewModel: AutoJoinAdditionalCriteriaViewModel
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        p1 as AutoJoinAdditionalCriteriaViewModel.AutoJoinEvents

        viewModel.onAcceptCriteriaButtonClicked()
    }
}
