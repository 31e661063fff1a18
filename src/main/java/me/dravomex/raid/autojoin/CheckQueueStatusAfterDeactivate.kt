/*
 * Each time it is invoked, it calls the held view model's checkQueueStatus.
 */
package me.dravomex.raid.autojoin

class CheckQueueStatusAfterDeactivate(
    private val viewModel: AutoJoinViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.checkQueueStatus()
    }
}
