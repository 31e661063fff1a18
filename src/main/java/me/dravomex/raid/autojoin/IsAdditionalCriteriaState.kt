/*
 * Tests whether the given state is exactly AdditionalCriteria and gives false for every other
 * state.
 */
package me.dravomex.raid.autojoin

object IsAdditionalCriteriaState : (AutoJoinViewModel.State) -> Boolean {
    override fun invoke(state: AutoJoinViewModel.State): Boolean {
        return state == AutoJoinViewModel.State.AdditionalCriteria
    }
}
