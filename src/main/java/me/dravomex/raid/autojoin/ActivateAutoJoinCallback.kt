/*
 * Wraps one fixed additional-criteria result and, when invoked, passes it to the view model's
 * activateAutoJoin.
 */
package me.dravomex.raid.autojoin

class ActivateAutoJoinCallback(
    private val viewModel: AutoJoinViewModel,
    private val additionalCriteria: AutoJoinAdditionalCriteriaViewModel.Result
) : () -> Unit {
    override fun invoke() {
        viewModel.activateAutoJoin(additionalCriteria)
    }
}
