/*
 * Formats the total cost as the cost minus the creator-skin amount, shown as zero when free or not
 * positive.
 */
package me.dravomex.raid.create

import app.icons.StringIds
import dev.icerock.moko.resources.desc.StringDesc
import me.dravomex.extensions.format

internal object TotalCostFunction : (Int, Int, Boolean) -> StringDesc {
    override fun invoke(costWithCreatorSkin: Int, cost: Int, free: Boolean): StringDesc {
        if (!free) {
            // With cost 500 and costWithCreatorSkin 200 this is 300; with 100 and 200 it is −100,
            // so 0 is shown.
            val finalCost = cost - costWithCreatorSkin
            if (finalCost > 0) {
                return StringIds.totalCostFormat.format(finalCost)
            }
        }
        return StringIds.totalCostFormat.format(0)
    }
}
