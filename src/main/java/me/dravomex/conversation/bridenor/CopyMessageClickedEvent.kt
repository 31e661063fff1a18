/*
 * Copies the text of a chat message to the clipboard and confirms it with a toast that quotes the
 * copied text.
 */
package me.dravomex.conversation.bridenor

import app.icons.StringIds
import kotlin.jvm.internal.Lambda
import me.dravomex.extensions.format
import me.dravomex.network.model.BrideNorMessageItem
import dev.icerock.moko.resources.desc.desc

class CopyMessageClickedEvent(
    @JvmField val brideNorMessageItem: BrideNorMessageItem
) : Lambda<Unit>(1), Function1<BrideNorViewModel.BrideNorEvent, Unit> {

    override fun invoke(listener: BrideNorViewModel.BrideNorEvent) {
        val str = brideNorMessageItem.messageContent
        // A message with no content copies nothing and shows no toast.
        if (str != null) {
            listener.copyText(StringIds.messageClipboardLabel.desc(), str)
            listener.showToast(StringIds.copiedToClipboard.format(str))
        }
    }
}
