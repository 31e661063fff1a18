package app.selector

import androidx.lifecycle.LifecycleOwner
import dev.icerock.moko.mvvm.dispatcher.EventsDispatcher

/** Binds the selector's events to [owner]'s lifecycle ([EventsDispatcher.bind]), as the selector window calls it. */
fun <T : Any> EventsDispatcher<T>.observe(owner: LifecycleOwner, listener: T) = bind(owner, listener)
