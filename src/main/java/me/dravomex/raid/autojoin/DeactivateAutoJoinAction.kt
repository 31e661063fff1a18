/*
 * Invoking it tells the held view model to deactivateAutoJoin.
 */
package me.dravomex.raid.autojoin

class DeactivateAutoJoinAction(
    private val viewModel: AutoJoinViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.deactivateAutoJoin()
    }
}
