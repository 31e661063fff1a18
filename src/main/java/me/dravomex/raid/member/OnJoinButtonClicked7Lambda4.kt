/*
 * Casts its argument to RoomEvents and calls hideKeyboard, returning Unit.
 */
package me.dravomex.raid.member


object OnJoinButtonClicked7Lambda4 : (Any?) -> Any? { override fun invoke(events: Any?): Any? { (events as BrideNorMembersViewModel.RoomEvents).hideKeyboard(); return Unit } }
