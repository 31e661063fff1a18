/*
 * Builds the video discount description text by formatting the discount amount together with a
 * styling string.
 */
package me.dravomex.raid.create

import app.icons.StringIds
import dev.icerock.moko.resources.desc.desc as asString
import dev.icerock.moko.resources.desc.StringDesc as Text
import app.ui.style.toPrimaryColor
import me.dravomex.extensions.format

object VideoDiscountDescriptionFunction : (Int) -> Text {
    override fun invoke(param: Int): Text {
        // The second format argument is the string from StringIds.toPrimaryColor().
        return StringIds.videoDiscountDescriptionFormat.format(param, StringIds.toPrimaryColor().asString())
    }
}
