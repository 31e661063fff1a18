/*
 * Shows the genericError string resource through showPokemonInfo; an argument that is not
 * RoomEvents fails the cast with ClassCastException.
 */
package me.dravomex.raid.member

import app.icons.StringIds
import app.observable.StringResolver

object OnJoinButtonClicked7Lambda22 : (Any?) -> Any? { override fun invoke(events: Any?): Any? { (events as BrideNorMembersViewModel.RoomEvents).showPokemonInfo(StringResolver.resource(StringIds.genericError)); return Unit } }
