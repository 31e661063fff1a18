/*
 * A Reaktive subject that routes every input through one relay: new values, completion, errors,
 * subscriptions and unsubscriptions. SubjectConsumer.onValue then handles them one at a time, so
 * the observer list and the state holder change only there. Plain values go to every attached
 * observer while isActive holds. Complete or Error sets the state to Completed or Failed, then
 * notifies the attached observers. Observers that subscribe after that get the terminal signal at
 * once instead of being added. Subclasses can hook attachment and emission through
 * onObserverAttached and onValueEmitted, which both run on that same relay path.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.subject

import com.badoo.reaktive.disposable.Disposable
import com.badoo.reaktive.utils.SharedList
import com.badoo.reaktive.utils.queue.ArrayQueue as SubjectQueue
import com.badoo.reaktive.utils.serializer.Serializer as Relay
import com.badoo.reaktive.utils.serializer.SerializerImpl as RelayConsumer
import subjects.isActive
import com.badoo.reaktive.observable.ObservableObserver
import java.util.concurrent.atomic.AtomicReference as StateHolder
import com.badoo.reaktive.observable.ObservableObserver as Observer

open class ObservableSubject<T> : SubjectState<T> {

    private val observers: MutableList<Observer<T>> =
        SharedList()

    /**
     * Typed as Any so plain values and the private SubjectEvent markers share one queue; onValue
     * tells them apart by type.
     */
    private val relay: Relay<Any> =
        SubjectConsumer(SubjectQueue())

    /**
     * Read by getState and by each new subscriber to decide between attaching it and replaying the
     * terminal signal.
     */
    private val state =
        StateHolder<SubjectState.SubjectStatus>(SubjectState.SubjectStatus.Active)

    override fun subscribe(observer: ObservableObserver<T>) {
        // The subscription is queued rather than applied here, so it is ordered after values and
        // terminal events that were accepted earlier.
        relay.accept(SubjectEvent.Subscribe(observer))
    }

    fun getState() = state.get()

    /**
     * Called whenever an observer is attached to this [ObservableSubject]
     */
    open fun onObserverAttached(observer: Observer<T>) {

    }

    /**
     * Invoked each time a new [value] is emitted by this [ObservableSubject]
     */
    open fun onValueEmitted(value: T) {

    }

    override fun onNext(value: T) {
        relay.accept(value)
    }

    override fun onComplete() {
        relay.accept(SubjectEvent.Complete)
    }

    override fun onError(error: Throwable) {
        relay.accept(SubjectEvent.Error(error))
    }

    private sealed class SubjectEvent<out T> {
        class Subscribe<T>(val observer: ObservableObserver<T>) : SubjectEvent<T>()
        object Complete : SubjectEvent<Nothing>()
        class Error(val error: Throwable) : SubjectEvent<Nothing>()
        class Unsubscribe<T>(val observer: ObservableObserver<T>) : SubjectEvent<T>()
    }


    private inner class SubjectConsumer(
        queue: SubjectQueue<Any?>
    ) : RelayConsumer<Any?>(queue) {

        override fun onValue(value: Any?): Boolean {
            if (value is SubjectEvent<*>) {
                when (value) {
                    is SubjectEvent.Subscribe<*> -> {
                        val observer = value.observer as Observer<T>

                        // Disposing the subscription detaches the observer through the relay
                        val disposable =
                            Disposable { relay.accept(SubjectEvent.Unsubscribe(observer)) }

                        // The observer receives its disposable before any value; if it disposes
                        // inside onSubscribe, the check below skips attaching it.
                        observer.onSubscribe(disposable)

                        if (!disposable.isDisposed) {
                            // A late subscriber gets onComplete, or onError with the stored error,
                            // and is never put in the list, so it receives nothing more.
                            when (val currentState = state.get()) {
                                is SubjectState.SubjectStatus.Completed -> observer.onComplete()
                                is SubjectState.SubjectStatus.Failed -> observer.onError(
                                    currentState.error)
                                else -> {
                                    observers.add(observer)
                                    // The hook runs after the add, so an overriding subclass
                                    // already sees the observer in the list.
                                    onObserverAttached(observer)
                                }
                            }
                        }
                    }

                        is SubjectEvent.Unsubscribe<*> -> {
                        // Removing an observer that is not in the list leaves the list unchanged,
                        // so disposing twice is harmless.
                        observers.remove(value.observer as Observer<T>)
                    }

                    is SubjectEvent.Complete -> {
                        if (isActive) {
                            // The state is set before observers are told, so a subscription
                            // handled afterwards sees Completed and gets onComplete directly.
                            state.set(SubjectState.SubjectStatus.Completed)
                            observers.forEach { it.onComplete() }
                        }
                    }

                    is SubjectEvent.Error -> {
                        val error = value.error
                        if (isActive) {
                            state.set(SubjectState.SubjectStatus.Failed(error))
                            observers.forEach { it.onError(error) }
                        }
                    }

                }
            } else {
                if (isActive) {
                    @Suppress("UNCHECKED_CAST")
                    val actualValue = value as T

                    // The subclass hook sees each value before the observers do.
                    onValueEmitted(actualValue)
                    observers.forEach { it.onNext(actualValue) }
                }
            }
            return true
        }
    }
}
