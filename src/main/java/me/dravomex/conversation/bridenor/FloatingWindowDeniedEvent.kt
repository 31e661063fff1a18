/*
 * Shows a toast saying the floating window permission was denied, with a colored string filled
 * into the message.
 */
package me.dravomex.conversation.bridenor

import app.icons.StringIds
import app.ui.style.toPrimaryColor
import kotlin.jvm.internal.Lambda
import me.dravomex.extensions.format
import dev.icerock.moko.resources.desc.desc

class FloatingWindowDeniedEvent : Lambda<Unit>(1), Function1<BrideNorViewModel.BrideNorEvent, Unit> {

    override fun invoke(listener: BrideNorViewModel.BrideNorEvent) {
        // The format argument is built from StringIds through toPrimaryColor and passed in as a
        // description.
        listener.showToast(
            StringIds.floatingWindowPermissionDenied.format(StringIds.toPrimaryColor().desc())
        )
    }

    companion object {
        @JvmField
        val INSTANCE = FloatingWindowDeniedEvent()
    }
}
