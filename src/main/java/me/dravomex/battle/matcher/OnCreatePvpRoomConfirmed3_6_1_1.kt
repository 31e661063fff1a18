/*
 * Calls showOptionsScreen on the view events object it is given.
 */
package me.dravomex.battle.matcher

object OnCreatePvpRoomConfirmed3_6_1_1 : (CreatePvpRoomViewModel.ViewEvents) -> Unit by({ it.showOptionsScreen() })
