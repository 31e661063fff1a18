/*
 * Turns the view model's activateAutoJoin into a one-argument function that forwards whatever
 * criteria result the caller supplies.
 */
package me.dravomex.raid.autojoin

class ActivateAutoJoinReference(
    private val receiver: AutoJoinViewModel
) : (AutoJoinAdditionalCriteriaViewModel.Result) -> Unit {
    override fun invoke(result: AutoJoinAdditionalCriteriaViewModel.Result) {
        receiver.activateAutoJoin(result)
    }
}
