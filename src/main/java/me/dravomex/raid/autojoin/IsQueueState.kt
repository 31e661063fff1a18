/*
 * Predicate that is true only for the Queue state.
 */
package me.dravomex.raid.autojoin

internal val IsQueueState = { state: AutoJoinViewModel.State ->
    state == AutoJoinViewModel.State.Queue
}
