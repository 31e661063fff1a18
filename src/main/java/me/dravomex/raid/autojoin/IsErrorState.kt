/*
 * True only when the given state equals Error, and false for any other state.
 */
package me.dravomex.raid.autojoin

object IsErrorState : (AutoJoinViewModel.State) -> Boolean {
    override fun invoke(state: AutoJoinViewModel.State): Boolean {
        return state == AutoJoinViewModel.State.Error
    }
}
