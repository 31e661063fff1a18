/*
 * Puts the given text on the clipboard under the loaded-data label; unlike the other copy events
 * it shows no toast.
 */
package me.dravomex.conversation.bridenor

import app.icons.StringIds
import kotlin.jvm.internal.Lambda
import dev.icerock.moko.resources.desc.desc

class DataLoadedCopyEvent(
    @JvmField val text: String
) : Lambda<Unit>(1), Function1<BrideNorViewModel.BrideNorEvent, Unit> {

    override fun invoke(listener: BrideNorViewModel.BrideNorEvent) {
        listener.copyText(StringIds.dataLoadedClipboardLabel.desc(), text)
    }
}
