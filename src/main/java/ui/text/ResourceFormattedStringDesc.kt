/*
 * Resolves a string resource formatted with args. Any StringDesc argument is resolved first with
 * the same Context, and if it yields null, the descriptor object is used instead.
 */
package ui.text

import android.content.Context
import dev.icerock.moko.resources.StringResource as ResourceKey

data class ResourceFormattedStringDesc(
        private val stringRes: ResourceKey,
        private val args: List<Any>
): StringDesc {

    override fun resolve(context: Context): String {
        with(StringDesc) {
            return context.resources.getString(
                    stringRes.resourceId,
                *(args.map { if (it is StringDesc) it.resolve(context) ?: it else it }.toTypedArray())
            )
        }
    }
}
