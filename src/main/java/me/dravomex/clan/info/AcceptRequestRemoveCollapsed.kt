/*
 * Counterpart of AcceptRequestAddCollapsed. It removes the request id from collapsedIds, then
 * shares that collection again with every join request item and refreshes its buttons.
 */
package me.dravomex.clan.info

internal class AcceptRequestRemoveCollapsed(
    private val viewModel: ClanInfoViewModel,
    private val requestId: String,
) : () -> Unit {
    override fun invoke() {
        viewModel.collapsedIds.remove(requestId)
        for (item in viewModel.joinRequestItems) {
            item.requesterIds = viewModel.collapsedIds
            item.updateButtonState()
        }
    }
}
