package me.dravomex.publish.filter

import alert.support.DateFormatting
import app.logging2.ErrorReporter
import app.observable.MutableObservableData
import app.ui.pokemon.PokemonSelectionViewModel
import dev.icerock.moko.mvvm.dispatcher.EventsDispatcher
import location.select.LocationSelectionState
import me.dravomex.metadata.PokemonEvent
import me.dravomex.network.model.LocationItem
import app.model.PokemonItem

/*
 * The names the filter screen (SearchPokemonFilterFragment) reads its view model's parts by, over
 * the members the build has.
 */

/** The crash reporter, read as the value of the module's lazy member. */
internal val ErrorReporter.value: ErrorReporter get() = this

/** Posts [event] to the listener. */
internal operator fun <T : Any> EventsDispatcher<T>.plusAssign(event: T.() -> Unit) = dispatchEvent(event)

/** The ISO date of a picked day, as the filter keeps its caught-before date (caughtDateBefore). */
internal fun DateFormatting.toDate(year: Int, month: Int, day: Int) = formatIsoDate(year, month, day)

internal fun <T> MutableObservableData<T>.update(value: T) {
    this.value = value
}

internal fun PokemonSelectionViewModel.setPokemon(pokemon: PokemonItem?) = setDefinition(pokemon)

internal fun PokemonSelectionViewModel.setEvent(event: PokemonEvent?) = selectEvent(event)

/** Country, state and city are the three levels the view model restores a saved filter into. */
internal fun LocationSelectionState.setCountry(item: LocationItem?) = setOriginLocation(item)

internal fun LocationSelectionState.setState(item: LocationItem?) = setDestinationLocation(item)

internal fun LocationSelectionState.setCity(item: LocationItem?) = setCurrentLocation(item)
