/*
 * An event that only closes the screen, showing nothing.
 */
package me.dravomex.coin.social

object ClaimFinish : (TwitterShareViewModel.ShareEvents) -> Unit {
    override fun invoke(events: TwitterShareViewModel.ShareEvents) {
        events.finish()
    }
}
