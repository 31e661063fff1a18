package me.dravomex.raid.autojoin

import ui.text.StringDesc
import kotlin.math.abs
import me.dravomex.extensions.format
import app.icons.StringIds
import style.toPrimaryColor
import text.asResString

data object VideoDiscountDescriptionTextLambda : (Int) -> StringDesc {
    override fun invoke(defaultDiscount: Int): StringDesc {
        // abs keeps the shown percentage positive even if the discount arrives negative, e.g. -20
        // shows 20.
        return StringIds.boost_on_discount_percentage
            .format(
                abs(defaultDiscount),
                StringIds.toPrimaryColor().asResString()
            )
    }
}
