package me.dravomex.raid.member

import me.dravomex.network.model.JoinBrideNorResponse
import app.icons.StringIds
import app.observable.StringResolver

// Shows the response message, or a generic one when the response has none
class OnJoinButtonClicked7Lambda18( val response: JoinBrideNorResponse ) : (Any?) -> Any? { override fun invoke(events: Any?): Any? { (events as BrideNorMembersViewModel.RoomEvents).showTitle(response.message.let { if (it != null) StringResolver.raw(it) else StringResolver.resource(StringIds.genericError) }); return Unit } }
