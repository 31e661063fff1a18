/*
 * Formats the shield dialog action string with the given text, or returns null when the text is
 * null.
 */
package me.dravomex.showdown.battle

import me.dravomex.extensions.format
import app.icons.StringIds
import text.LocalizedText

internal object ShieldDialogActionText : Function1<String?, LocalizedText?> {
    override fun invoke(text: String?): LocalizedText? =
        text?.let {
            format(StringIds.shieldDialogAction, text)
        }
}
