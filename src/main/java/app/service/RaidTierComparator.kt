package app.service

import java.util.Comparator
import me.dravomex.metadata.RaidTier

/**
 * Orders raid tiers ascending by level().
 */
class RaidTierComparator<T> : Comparator<RaidTier> {
    override fun compare(o1: RaidTier, o2: RaidTier): Int =
        compareValues(o1.level(), o2.level())
}
