/*
 * Predicate that is true only for the Loading state.
 */
package me.dravomex.raid.autojoin

internal val IsLoadingState = { state: AutoJoinViewModel.State ->
    state == AutoJoinViewModel.State.Loading
}
