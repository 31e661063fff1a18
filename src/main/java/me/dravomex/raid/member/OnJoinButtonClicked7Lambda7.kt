/*
 * Casts its argument to RoomEvents and calls navigateToRaidList, returning Unit.
 */
package me.dravomex.raid.member


object OnJoinButtonClicked7Lambda7 : (Any?) -> Any? { override fun invoke(events: Any?): Any? { (events as BrideNorMembersViewModel.RoomEvents).navigateToRaidList(); return Unit } }
