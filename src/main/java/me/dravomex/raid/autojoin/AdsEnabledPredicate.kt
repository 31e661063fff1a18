/*
 * Gives true only when the state is Queue and the adsEnabled flag is also true.
 */
package me.dravomex.raid.autojoin

object AdsEnabledPredicate : (AutoJoinViewModel.State, Boolean) -> Boolean {
    override fun invoke(state: AutoJoinViewModel.State, adsEnabled: Boolean): Boolean {
        return state == AutoJoinViewModel.State.Queue && adsEnabled
    }
}
