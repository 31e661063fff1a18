/*
 * Maps each coupon type to a label drawable, a hint drawable and a badge string by the type's
 * ordinal rather than by name. The three tables cover ordinals 0 to 6, and any other ordinal
 * throws NoWhenBranchMatchedException, so adding or reordering enum constants changes or breaks
 * the mapping at every call site.
 */
package app.coupon

import app.icons.DrawableIds as BannerModel
import app.icons.StringIds
import me.dravomex.network.model.Coupon
import dev.icerock.moko.resources.desc.ResourceStringDesc
import dev.icerock.moko.resources.desc.desc as stringDesc
import kotlin.NoWhenBranchMatchedException

// The coupon type is mapped by its position in the enum.
fun Coupon.Type.getCouponTypeLabelRes() = when (ordinal) {
    // Ordinals 0 and 6 resolve to the same drawable here, and likewise in the hint table.
    0 -> BannerModel.iconRes2131165627
    1 -> BannerModel.iconRes2131165623
    2 -> BannerModel.iconRes2131165633
    3 -> BannerModel.iconRes2131165629
    4 -> BannerModel.iconRes2131165625
    5 -> BannerModel.iconRes2131165631
    6 -> BannerModel.iconRes2131165627
    else -> throw NoWhenBranchMatchedException()
}.drawableResId

fun Coupon.Type.getCouponTypeHintRes() = when (ordinal) {
    0 -> BannerModel.iconRes2131165609
    1 -> BannerModel.iconRes2131165597
    2 -> BannerModel.iconRes2131165621
    3 -> BannerModel.iconRes2131165613
    4 -> BannerModel.iconRes2131165605
    5 -> BannerModel.iconRes2131165617
    6 -> BannerModel.iconRes2131165609
    else -> throw NoWhenBranchMatchedException()
}.drawableResId

fun Coupon.Type.getCouponTypeBadge(): ResourceStringDesc {
    val badgeRes = when (ordinal) {
        0 -> StringIds.couponTypeBadgeOrdinal0
        1 -> StringIds.couponTypeBadgeOrdinal1
        2 -> StringIds.couponTypeBadgeOrdinal2
        3 -> StringIds.couponTypeBadgeOrdinal3
        4 -> StringIds.couponTypeBadgeOrdinal4
        5 -> StringIds.couponTypeBadgeOrdinal5
        6 -> StringIds.couponTypeBadgeOrdinal6
        else -> throw NoWhenBranchMatchedException()
    }
    // Wraps the string id in a moko ResourceStringDesc, so it is resolved against a context only
    // when displayed.
    return badgeRes.stringDesc()
}
