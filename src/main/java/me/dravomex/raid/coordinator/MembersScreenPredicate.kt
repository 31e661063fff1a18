/*
 * Tests whether a coordinator Screen is Members; any other argument type makes the cast throw.
 */
package me.dravomex.raid.coordinator

object MembersScreenPredicate : Function1<Any?, Boolean> {
    override fun invoke(param1: Any?): Boolean {
        val screen = param1 as RaidCoordinatorViewModel.Screen
        return screen == RaidCoordinatorViewModel.Screen.Members
    }
}
