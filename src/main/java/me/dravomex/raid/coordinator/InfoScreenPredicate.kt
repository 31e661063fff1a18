/*
 * Tests whether a coordinator Screen is Info; any other argument type makes the cast throw.
 */
package me.dravomex.raid.coordinator

object InfoScreenPredicate : Function1<Any?, Boolean> {
    override fun invoke(param1: Any?): Boolean {
        val screen = param1 as RaidCoordinatorViewModel.Screen
        return screen == RaidCoordinatorViewModel.Screen.Info
    }
}
