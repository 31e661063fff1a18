/*
 * True only when the given state equals Filter, and false for any other state.
 */
package me.dravomex.raid.autojoin

object IsFilterState : (AutoJoinViewModel.State) -> Boolean {
    override fun invoke(state: AutoJoinViewModel.State): Boolean {
        return state == AutoJoinViewModel.State.Filter
    }
}
