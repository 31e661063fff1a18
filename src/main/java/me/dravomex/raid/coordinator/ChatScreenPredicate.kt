/*
 * Tests whether a given coordinator Screen is Chat; a non-Screen argument makes the cast throw.
 */
package me.dravomex.raid.coordinator

object ChatScreenPredicate : Function1<Any?, Boolean> {
    override fun invoke(param1: Any?): Boolean {
        val screen = param1 as RaidCoordinatorViewModel.Screen
        return screen == RaidCoordinatorViewModel.Screen.Chat
    }
}
