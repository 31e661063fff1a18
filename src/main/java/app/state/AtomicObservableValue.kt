/*
 * Keeps the latest emitted value in an atomic reference, so value can be read from any thread.
 * Each new observer first receives the value that is current when it attaches.
 */
package app.state

import com.badoo.reaktive.observable.ObservableObserver
import app.subject.ObservableSubject
import java.util.concurrent.atomic.AtomicReference
import java.util.concurrent.atomic.AtomicReference as AtomicHolder

class AtomicObservableValue<T>(initialValue: T) : ObservableSubject<T>(), ObservableValue<T> {
    val holder = AtomicHolder(initialValue)

    override val value: T
        get() = holder.get()

    override fun onObserverAttached(observer: ObservableObserver<T>) {
        observer.onNext(value)
    }

    /**
     * Emitted values overwrite the stored one, so value always returns the most recent emission.
     */
    override fun onValueEmitted(value: T) {
        holder.set(value)
    }
}
