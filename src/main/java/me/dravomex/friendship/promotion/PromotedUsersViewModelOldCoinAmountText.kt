/*
 * Returns optional display text for a promotion coin amount and an optional count of selected
 * users.
 */
package me.dravomex.friendship.promotion

import dev.icerock.moko.resources.desc.StringDesc
import me.dravomex.extensions.fromResId

object PromotedUsersViewModelOldCoinAmountText : (Int, Int?) -> StringDesc? {
    /**
     * Returns null when the coin amount is 0 or the count is missing. For example, (0, 5) and (10,
     * null) both give null, while (10, 5) passes 5 to fromResId.
     */
    override fun invoke(promotionCoinAmount: Int, maxSelectedUsersCount: Int?): StringDesc? =
            if (promotionCoinAmount == 0 || maxSelectedUsersCount == null) null
            else fromResId(maxSelectedUsersCount)
}
