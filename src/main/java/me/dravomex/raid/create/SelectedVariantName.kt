/*
 * Converts optional text to a raw StringDesc, and returns null when the text is null.
 */
package me.dravomex.raid.create

import app.observable.StringResolver
import dev.icerock.moko.resources.desc.StringDesc

object SelectedVariantName : (String?) -> StringDesc? {
    override fun invoke(text: String?): StringDesc? =
        text?.let(StringResolver::raw)
}
