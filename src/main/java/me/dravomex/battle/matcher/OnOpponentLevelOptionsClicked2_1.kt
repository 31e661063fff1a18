/*
 * When called with no arguments, it dispatches showAdsUnavailable through the view model's event
 * dispatcher.
 */
package me.dravomex.battle.matcher

class OnOpponentLevelOptionsClicked2_1(val viewModel: CreatePvpRoomViewModel) : () -> Unit by({ viewModel.eventsDispatcher.dispatchEvent { showAdsUnavailable() } })
