/*
 * Adds one request id to the view model's shared collapsedIds and hands that same collection to
 * every join request item, then has each item refresh its button state.
 */
package me.dravomex.clan.info

import app.disposables.b_2

internal class AcceptRequestAddCollapsed(
    private val viewModel: ClanInfoViewModel,
    private val requestId: String,
) : (b_2) -> Unit {
    override fun invoke(it: b_2) {
        viewModel.collapsedIds.add(requestId)
        for (item in viewModel.joinRequestItems) {
            item.requesterIds = viewModel.collapsedIds
            item.updateButtonState()
        }
    }
}
