package me.dravomex.raid.member

import common.Done
import app.functional.UnaryFunction

/**
 * Shows the raid-ended state; takes no response, so it is a single object.
 */
object OnJoinButtonClicked7Lambda6 : UnaryFunction { override fun invoke(events: Any?): Any? { (events as BrideNorMembersViewModel.RoomEvents).showRaidEnded(); return Done.INSTANCE } }
