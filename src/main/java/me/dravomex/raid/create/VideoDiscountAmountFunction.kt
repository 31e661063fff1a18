/*
 * Negates a discount amount and turns it into text through fromResId.
 */
package me.dravomex.raid.create

import dev.icerock.moko.resources.desc.StringDesc as Text
import me.dravomex.extensions.fromResId

internal object VideoDiscountAmountFunction : (Int) -> Text {
    override fun invoke(discount: Int) = fromResId(-discount)
}
