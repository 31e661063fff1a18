package me.dravomex.pokemon.floatingwindow

import androidx.lifecycle.LifecycleOwner
import dev.icerock.moko.mvvm.dispatcher.EventsDispatcher
import dev.icerock.moko.resources.desc.StringDesc

/** Binds the selector's events to [owner]'s lifecycle ([EventsDispatcher.bind]), as the Pokémon selector windows call it. */
fun <T : Any> EventsDispatcher<T>.observe(owner: LifecycleOwner, listener: T) = bind(owner, listener)

/**
 * The one-row header ([app.ui2.TwoSidedTextItem]) with the parameter names the Pokémon selector
 * windows use: the start text, the end text and what a click on the end text does.
 */
fun TwoSidedTextItem(leftTextRes: StringDesc?, rightTextRes: StringDesc? = null, onRightTextClick: (() -> Unit)? = null) =
    app.ui2.TwoSidedTextItem(leftTextRes, rightTextRes, onRightTextClick)
