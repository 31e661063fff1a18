/*
 * Decides whether the coin amount shows: only in the Filter or AdditionalCriteria state, and only
 * while logged in.
 */
package me.dravomex.raid.autojoin

import auth.AuthManager

class CoinAmountVisibilityPredicate(
    private val authManager: AuthManager
) : (AutoJoinViewModel.State) -> Boolean {
    override fun invoke(state: AutoJoinViewModel.State): Boolean {
        val visibleStates = arrayOf(
            AutoJoinViewModel.State.Filter,
            AutoJoinViewModel.State.AdditionalCriteria
        )
        // The state test runs first, so isLoggedIn is not called for any other state.
        return state in visibleStates && authManager.isLoggedIn()
    }
}
