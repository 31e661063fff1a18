/*
 * Share action that passes its stored share link and recap type to the listener's onShare.
 */
package me.dravomex.recap

import me.dravomex.network.model.RecapType

// Start sharing process
class RecapShareAction(
    private val shareUrl: String,
    private val type: RecapType,
) : (RecapViewModel.RecapEvents) -> Unit {
    override fun invoke(listener: RecapViewModel.RecapEvents) {
        listener.onShare(shareUrl, type)
    }
}
