/*
 * An event that puts the given keywords on the clipboard under a keywords label and toasts a
 * formatted message naming the copied text.
 */
package me.dravomex.coin.social

import dev.icerock.moko.resources.desc.desc
import me.dravomex.extensions.format
import app.icons.StringIds

class CopyKeywords(private val text: String): (TwitterShareViewModel.ShareEvents) -> Unit {
    override fun invoke(events: TwitterShareViewModel.ShareEvents) {
        events.copyToClipboard(StringIds.twitterShareKeywords.desc(), text.desc())
        events.showToast(StringIds.keywordsCopied.format(text))
    }
}
