package me.dravomex.metadata

/**
 * The raid tiers a room can have; level() is the tier number the server uses.
 */
enum class RaidTier(private val level: Int) {
    TIER_1(1),
    TIER_3(3),
    TIER_5(5),
    MEGA(6),
    MEGA_LEGENDARY(7),
    PRIMAL(8);

    fun level(): Int = level

    companion object {
        /** The regular tiers, plus mega legendary and primal when the config enables them. */
        fun getAvailableTiers(megaLegendaryEnabled: Boolean, primalEnabled: Boolean): List<RaidTier> =
            entries.filter {
                (it != MEGA_LEGENDARY || megaLegendaryEnabled) && (it != PRIMAL || primalEnabled)
            }
    }
}
