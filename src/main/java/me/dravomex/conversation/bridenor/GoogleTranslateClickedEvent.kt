/*
 * Asks the listener to open a fixed translation web page.
 */
package me.dravomex.conversation.bridenor

import kotlin.jvm.internal.Lambda

class GoogleTranslateClickedEvent : Lambda<Unit>(1), Function1<BrideNorViewModel.BrideNorEvent, Unit> {

    override fun invoke(listener: BrideNorViewModel.BrideNorEvent) {
        // The address is fixed here and is not built from any message text.
        listener.openUrl("http://translate.google.com")
    }

    companion object {
        @JvmField
        val INSTANCE = GoogleTranslateClickedEvent()
    }
}
