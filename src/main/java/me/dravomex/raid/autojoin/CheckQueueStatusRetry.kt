/*
 * Each invocation triggers the view model's checkQueueStatus, so repeated calls repeat the check.
 */
package me.dravomex.raid.autojoin

class CheckQueueStatusRetry(
    private val viewModel: AutoJoinViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.checkQueueStatus()
    }
}
