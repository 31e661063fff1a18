/*
 * Copies a counters text to the clipboard through the listener and then shows a toast that
 * includes that text.
 */
package me.dravomex.conversation.bridenor

import app.icons.StringIds
import kotlin.jvm.internal.Lambda
import me.dravomex.extensions.format
import dev.icerock.moko.resources.desc.desc

class CopyCountersStringClickedEvent(
    @JvmField val text: String
) : Lambda<Unit>(1), Function1<BrideNorViewModel.BrideNorEvent, Unit> {

    /**
     * The copy happens before the toast, and both use the same text.
     */
    override fun invoke(listener: BrideNorViewModel.BrideNorEvent) {
        listener.copyText(StringIds.countersClipboardLabel.desc(), text)
        listener.showToast(StringIds.copiedToClipboard.format(text))
    }
}
