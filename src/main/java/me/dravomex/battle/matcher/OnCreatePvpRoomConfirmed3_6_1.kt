/*
 * When called with no arguments, it dispatches showOptionsScreen through the view model's event
 * dispatcher.
 */
package me.dravomex.battle.matcher

class OnCreatePvpRoomConfirmed3_6_1(val viewModel: CreatePvpRoomViewModel) : () -> Unit by({ viewModel.eventsDispatcher.dispatchEvent { showOptionsScreen() } })
