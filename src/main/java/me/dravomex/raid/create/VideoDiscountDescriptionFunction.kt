package me.dravomex.raid.create

import app.icons.StringIds
import app.observable.asString
import app.text.Text
import app.ui.style.toPrimaryColor
import me.dravomex.extensions.format

object VideoDiscountDescriptionFunction : (Int) -> Text {
    /**
     * The primary-colour string is passed as the second format argument alongside the discount.
     */
    override fun invoke(param: Int): Text {
        return StringIds.videoDiscountDescriptionFormat.format(param, StringIds.toPrimaryColor().asString())
    }
}
