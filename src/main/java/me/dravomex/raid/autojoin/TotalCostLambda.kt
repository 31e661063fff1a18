/*
 * Formats the coin amount shown as the total cost from the cost, the personal cost and the host
 * flag.
 */
package me.dravomex.raid.autojoin

import dev.icerock.moko.resources.desc.StringDesc
import me.dravomex.extensions.format
import app.icons.StringIds

data object TotalCostLambda : (Int, Int, Boolean) -> StringDesc {
    override fun invoke(cost: Int, personalCost: Int, isHost: Boolean): StringDesc {
        // Only non-hosts see a positive difference: cost 10 with personalCost 25 shows 15, while
        // personalCost 8, or any host, shows 0.
        return if (!isHost && personalCost - cost >= 1) {
            StringIds.ti_info_total_cost_coins
                .format(personalCost - cost)
        } else {
            StringIds.ti_info_total_cost_coins
                .format(0)
        }
    }
}
