package me.dravomex.showdown.edit

import androidx.lifecycle.LifecycleOwner
import app.databinding.PokemonEditBindingBase
import dev.icerock.moko.mvvm.dispatcher.EventsDispatcher

/** The screen's toolbar include, as its fragment names it. */
val PokemonEditBindingBase.tbPvpShowdownEditPokemon get() = toolbar

/** Hands the view model's events to [listener] while [lifecycleOwner] is started. */
fun <T : Any> EventsDispatcher<T>.observe(lifecycleOwner: LifecycleOwner, listener: T) = bind(lifecycleOwner, listener)
