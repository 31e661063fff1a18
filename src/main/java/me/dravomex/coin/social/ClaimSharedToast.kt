/*
 * An event that shows the share-success toast; the response handler sends it on a successful
 * response.
 */
package me.dravomex.coin.social

import dev.icerock.moko.resources.desc.desc
import app.icons.StringIds

object ClaimSharedToast: (TwitterShareViewModel.ShareEvents) -> Unit {
    override fun invoke(events: TwitterShareViewModel.ShareEvents) {
        events.showToast(StringIds.socialShareSuccess.desc())
    }
}
