package me.dravomex.raid.member

import common.Done
import app.functional.UnaryFunction
import me.dravomex.network.model.JoinBrideNorResponse
import app.observable.StringResolver

/**
 * Passes the response message straight to fromString, with no generic-error fallback here.
 */
class OnJoinButtonClicked7Lambda21( val response: JoinBrideNorResponse ) : UnaryFunction { override fun invoke(events: Any?): Any? { (events as BrideNorMembersViewModel.RoomEvents).showPokemonInfo(StringResolver.fromString(response.message)); return Done.INSTANCE } }
