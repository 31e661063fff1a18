/*
 * An event that shows the share-limit toast; the response handler sends it for result code 1.
 */
package me.dravomex.coin.social

import dev.icerock.moko.resources.desc.desc
import app.icons.StringIds

object ClaimLimitToast : (TwitterShareViewModel.ShareEvents) -> Unit {
    override fun invoke(events: TwitterShareViewModel.ShareEvents) {
        events.showToast(StringIds.socialShareLimitReached.desc())
    }
}
