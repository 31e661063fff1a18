/*
 * An event that shows the already-claimed toast without closing the screen, unlike the error
 * event.
 */
package me.dravomex.coin.social

import dev.icerock.moko.resources.desc.desc
import app.icons.StringIds

object ClaimAlreadyToast : (TwitterShareViewModel.ShareEvents) -> Unit {
    override fun invoke(events: TwitterShareViewModel.ShareEvents) {
        events.showToast(StringIds.socialShareAlreadyClaimed.desc())
    }
}
