/*
 * An event that shows the share-failed toast and then leaves the screen through the events' finish
 * call.
 */
package me.dravomex.coin.social

import dev.icerock.moko.resources.desc.desc
import app.icons.StringIds

object ClaimErrorFinish: (TwitterShareViewModel.ShareEvents) -> Unit {
    override fun invoke(events: TwitterShareViewModel.ShareEvents) {
        events.showToast(StringIds.socialShareFailed.desc())
        events.finish()
    }
}
