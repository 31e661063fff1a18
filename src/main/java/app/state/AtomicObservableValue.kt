package app.state

import app.flow.Observer
import app.platform.AtomicHolder
import app.subject.ObservableSubject
import java.util.concurrent.atomic.AtomicReference

class AtomicObservableValue(initialValue: Any?) : ObservableSubject(), ObservableValue<Any?> {
    val holder = AtomicHolder(initialValue)

    override val value: Any?
        get() = holder.load()

    /**
     * Subscribing delivers the current value once, right away; the observer is not stored here.
     */
    override fun subscribe(observer: Observer) {
        observer.next(value)
    }

    /**
     * An emitted value replaces the held one, so later reads of value return it.
     */
    @Suppress("UNCHECKED_CAST")
    override fun onValueEmitted(value: Any?) {
        (holder.reference as AtomicReference<Any?>).set(value)
    }
}
