/*
 * Takes a Throwable and drops it, changing no state.
 */
package me.dravomex.raid.coordinator.dashboard

object NotifyAndDecideLaunchingPokemonGoOnError : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        // Failures are ignored.
    }
}
