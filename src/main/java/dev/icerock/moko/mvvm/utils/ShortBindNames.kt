package dev.icerock.moko.mvvm.utils

import androidx.lifecycle.LifecycleOwner
import dev.icerock.moko.mvvm.dispatcher.EventsDispatcher
import dev.icerock.moko.mvvm.livedata.LiveData

/** moko's bind under the short name some screens call it by: [observer] gets each value while [owner] is active. */
fun <T> LiveData<T>.b(owner: LifecycleOwner, observer: (T) -> Unit) = ld().observe(owner) { observer(it) }

/** The current value, under the short name some screens read it by. */
fun <T> LiveData<T>.b(): T = value

/** EventsDispatcher's bind under the short name some screens call it by. */
fun <T : Any> EventsDispatcher<T>.a(owner: LifecycleOwner, listener: T) = bind(owner, listener)
