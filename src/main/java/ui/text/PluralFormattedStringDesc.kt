/*
 * Resolves a plural string resource. The quantity form is chosen from number, and the placeholders
 * are filled from args.
 */
package ui.text

import android.content.Context
import dev.icerock.moko.resources.PluralsResource as PluralRes

data class PluralFormattedStringDesc(
        private val pluralsRes: PluralRes,
        private val number: Int,
        private val args: List<Any>
) : StringDesc {

    /**
     * number only picks the plural form and is not a format argument, so a placeholder showing it
     * must also appear in args. A nested StringDesc that resolves to null is passed through as the
     * object itself.
     */
    override fun resolve(context: Context): String {
        with(StringDesc) {
            return context.resources.getQuantityString(
                    pluralsRes.resourceId,
                    number,
                *(args.map { if (it is StringDesc) it.resolve(context) ?: it else it }.toTypedArray())
            )
        }
    }
}
