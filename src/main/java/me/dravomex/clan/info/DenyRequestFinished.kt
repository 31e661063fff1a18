/*
 * Runs when a deny call ends. It removes the request id from the view model's expandedIds, then
 * gives that set to every join request item and refreshes its button state.
 */
package me.dravomex.clan.info

internal class DenyRequestFinished(
    private val viewModel: ClanInfoViewModel,
    private val requestId: String
) : () -> Unit {
    override fun invoke() {
        viewModel.expandedIds.remove(requestId)
        viewModel.joinRequestItems.forEach {
            it.ignoredIds = viewModel.expandedIds
            it.updateButtonState()
        }
    }

}
