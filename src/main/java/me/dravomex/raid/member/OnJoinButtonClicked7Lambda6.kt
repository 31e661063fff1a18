/*
 * Casts its argument to RoomEvents and calls showRaidEnded, returning Unit.
 */
package me.dravomex.raid.member


object OnJoinButtonClicked7Lambda6 : (Any?) -> Any? { override fun invoke(events: Any?): Any? { (events as BrideNorMembersViewModel.RoomEvents).showRaidEnded(); return Unit } }
