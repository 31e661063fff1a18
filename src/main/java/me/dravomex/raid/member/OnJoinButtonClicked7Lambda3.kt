/*
 * Casts its argument to RoomEvents and calls showAutoJoinPrompt, returning Unit.
 */
package me.dravomex.raid.member


object OnJoinButtonClicked7Lambda3 : (Any?) -> Any? { override fun invoke(events: Any?): Any? { (events as BrideNorMembersViewModel.RoomEvents).showAutoJoinPrompt(); return Unit } }
