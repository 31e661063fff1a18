package me.dravomex.raid.member

import common.Done
import app.functional.UnaryFunction

/**
 * Navigates to the raid list; the argument must be RoomEvents.
 */
object OnJoinButtonClicked7Lambda7 : UnaryFunction { override fun invoke(events: Any?): Any? { (events as BrideNorMembersViewModel.RoomEvents).navigateToRaidList(); return Done.INSTANCE } }
