/*
 * Builds the video discount description by formatting the absolute discount and the string from
 * StringIds.toPrimaryColor() into the percentage template.
 */
package me.dravomex.raid.autojoin

import dev.icerock.moko.resources.desc.StringDesc
import kotlin.math.abs
import me.dravomex.extensions.format
import app.icons.StringIds
import app.ui.style.toPrimaryColor
import dev.icerock.moko.resources.desc.desc as asResString

data object VideoDiscountDescriptionTextLambda : (Int) -> StringDesc {
    override fun invoke(defaultDiscount: Int): StringDesc {
        return StringIds.boost_on_discount_percentage
            .format(
                abs(defaultDiscount),
                StringIds.toPrimaryColor().asResString()
            )
    }
}
