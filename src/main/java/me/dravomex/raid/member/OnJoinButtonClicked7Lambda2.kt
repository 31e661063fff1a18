/*
 * Casts its argument to RoomEvents and passes the joinNotice string resource to showRaidInfo,
 * returning Unit.
 */
package me.dravomex.raid.member

import app.icons.StringIds
import app.observable.StringResolver

object OnJoinButtonClicked7Lambda2 : (Any?) -> Any? { override fun invoke(events: Any?): Any? { (events as BrideNorMembersViewModel.RoomEvents).showRaidInfo(StringResolver.resource(StringIds.joinNotice)); return Unit } }
