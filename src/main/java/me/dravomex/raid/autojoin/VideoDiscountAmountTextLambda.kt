/*
 * Formats a discount amount into the total-cost coins string, passing the value through unchanged,
 * so a negative amount shows as is.
 */
package me.dravomex.raid.autojoin

import dev.icerock.moko.resources.desc.StringDesc
import me.dravomex.extensions.format
import app.icons.StringIds

data object VideoDiscountAmountTextLambda : (Int) -> StringDesc {
    override fun invoke(discountAmount: Int): StringDesc {
        return StringIds.ti_info_total_cost_coins
            .format(discountAmount)
    }
}
