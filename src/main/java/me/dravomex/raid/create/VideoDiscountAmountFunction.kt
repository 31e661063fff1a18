package me.dravomex.raid.create

import app.text.Text
import me.dravomex.extensions.fromResId

internal object VideoDiscountAmountFunction : (Int) -> Text {
    /**
     * The discount is negated before conversion, so 5 becomes -5.
     */
    override fun invoke(discount: Int) = (-discount).fromResId()
}
