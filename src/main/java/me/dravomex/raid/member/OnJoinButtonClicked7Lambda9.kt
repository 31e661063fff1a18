package me.dravomex.raid.member

import common.Done
import app.functional.UnaryFunction
import app.icons.StringIds
import app.observable.StringResolver

/**
 * Shows the join refusal resource as raid info; holds no state.
 */
object OnJoinButtonClicked7Lambda9 : UnaryFunction { override fun invoke(events: Any?): Any? { (events as BrideNorMembersViewModel.RoomEvents).showRaidInfo(StringResolver.fromResource(StringIds.joinRefusal)); return Done.INSTANCE } }
