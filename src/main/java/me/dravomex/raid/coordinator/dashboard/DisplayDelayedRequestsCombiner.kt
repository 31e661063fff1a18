package me.dravomex.raid.coordinator.dashboard

/** True only when both flags are set. */
object DisplayDelayedRequestsCombiner : Function2<Boolean, Boolean, Boolean> {
    override operator fun invoke(a: Boolean, b: Boolean): Boolean {
        // Argument order does not matter here; swapping a and b gives the same result.
        return a && b
    }
}
