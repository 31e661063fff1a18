/*
 * Hands the join response message to showPokemonInfo as raw text, with a null message replaced by
 * an empty string rather than an error resource.
 */
package me.dravomex.raid.member

import me.dravomex.network.model.JoinBrideNorResponse
import app.observable.StringResolver

class OnJoinButtonClicked7Lambda21( val response: JoinBrideNorResponse ) : (Any?) -> Any? { override fun invoke(events: Any?): Any? { (events as BrideNorMembersViewModel.RoomEvents).showPokemonInfo(StringResolver.raw(response.message.orEmpty())); return Unit } }
