/*
 * Chooses the coupon cell label from the coupon list and a Boolean flag: a select hint, a
 * no-coupons hint, or a pluralised count of applied coupons.
 */
package me.dravomex.raid.autojoin

import app.icons.PluralIds
import app.icons.StringIds
import app.observable.StringResolver
import dev.icerock.moko.resources.desc.PluralFormatted as getQuantityString
import dev.icerock.moko.resources.desc.StringDesc
import dev.icerock.moko.resources.desc.StringDesc as QuantityStrings

object CouponCellTextFunction : (Any?, Any?) -> StringDesc? {
    override fun invoke(p1: Any?, p2: Any?): StringDesc? {
        p1 as List<*>
        p2 as Boolean

        return when {
            // The flag is set and the list is empty, so the select-coupons hint is shown.
            p1.isEmpty() && p2 -> StringResolver.resource(StringIds.selectCouponsHint)
            p1.isEmpty() && !p2 -> StringResolver.resource(StringIds.noCouponsHint)
            // The size is passed twice, once to pick the plural form and once as the format
            // argument, so 3 coupons gives the plural form for 3 filled with 3.
            p1.isNotEmpty() -> QuantityStrings.getQuantityString(
                PluralIds.couponsApplied,
                p1.size,
                p1.size
            )
            else -> null
        }

    }
}
