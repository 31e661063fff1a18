package me.dravomex.raid.member

import common.Done
import app.functional.UnaryFunction

/**
 * Hides the keyboard, then returns Done as every handler here does.
 */
object OnJoinButtonClicked7Lambda4 : UnaryFunction { override fun invoke(events: Any?): Any? { (events as BrideNorMembersViewModel.RoomEvents).hideKeyboard(); return Done.INSTANCE } }
