package me.dravomex.raid.member

import common.Done
import app.functional.UnaryFunction

/**
 * The argument must be RoomEvents; any other type throws ClassCastException.
 */
object OnJoinButtonClicked7Lambda3 : UnaryFunction { override fun invoke(events: Any?): Any? { (events as BrideNorMembersViewModel.RoomEvents).showAutoJoinPrompt(); return Done.INSTANCE } }
