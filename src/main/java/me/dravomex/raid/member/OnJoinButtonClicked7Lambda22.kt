package me.dravomex.raid.member

import common.Done
import app.functional.UnaryFunction
import app.icons.StringIds
import app.observable.StringResolver

/**
 * Shows the generic error as pokemon info; needs no response, so it is an object.
 */
object OnJoinButtonClicked7Lambda22 : UnaryFunction { override fun invoke(events: Any?): Any? { (events as BrideNorMembersViewModel.RoomEvents).showPokemonInfo(StringResolver.fromResource(StringIds.genericError)); return Done.INSTANCE } }
