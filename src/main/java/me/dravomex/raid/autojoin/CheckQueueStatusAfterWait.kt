/*
 * When invoked, it asks the held view model to run checkQueueStatus and keeps no state of its own.
 */
package me.dravomex.raid.autojoin

class CheckQueueStatusAfterWait(
    private val viewModel: AutoJoinViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.checkQueueStatus()
    }
}
