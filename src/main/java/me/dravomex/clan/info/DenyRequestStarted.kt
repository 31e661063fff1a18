/*
 * Runs when a deny call is subscribed. It adds the request id to expandedIds and pushes that set
 * to every join request item so each refreshes its button state.
 */
package me.dravomex.clan.info

import app.disposables.Disposable

internal class DenyRequestStarted(
    private val viewModel: ClanInfoViewModel,
    private val requestId: String
) : (Disposable) -> Unit {
    override fun invoke(disposable: Disposable) {
        viewModel.expandedIds.add(requestId)
        viewModel.joinRequestItems.forEach {
            it.ignoredIds = viewModel.expandedIds
            it.updateButtonState()
        }
    }

}
