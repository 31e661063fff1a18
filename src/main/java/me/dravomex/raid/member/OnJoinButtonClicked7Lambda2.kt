package me.dravomex.raid.member

import common.Done
import app.functional.UnaryFunction
import app.icons.StringIds
import app.observable.StringResolver

/**
 * Holds no state, so it is a single object; shows the join notice as raid info.
 */
object OnJoinButtonClicked7Lambda2 : UnaryFunction { override fun invoke(events: Any?): Any? { (events as BrideNorMembersViewModel.RoomEvents).showRaidInfo(StringResolver.fromResource(StringIds.joinNotice)); return Done.INSTANCE } }
