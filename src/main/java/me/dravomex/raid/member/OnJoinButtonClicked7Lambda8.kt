package me.dravomex.raid.member

import common.Done
import app.functional.UnaryFunction
import app.icons.StringIds
import app.observable.StringResolver

/**
 * Shows the join warning resource as raid info, not as the title.
 */
object OnJoinButtonClicked7Lambda8 : UnaryFunction { override fun invoke(events: Any?): Any? { (events as BrideNorMembersViewModel.RoomEvents).showRaidInfo(StringResolver.fromResource(StringIds.joinWarning)); return Done.INSTANCE } }
