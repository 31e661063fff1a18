/*
 * Calls showAdsUnavailable on the view events object it is given.
 */
package me.dravomex.battle.matcher

object OnOpponentLevelOptionsClicked2_1_1 : (CreatePvpRoomViewModel.ViewEvents) -> Unit by({ it.showAdsUnavailable() })
