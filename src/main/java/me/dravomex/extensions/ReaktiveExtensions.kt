/*
 * Extension helpers for Reaktive streams. Scheduler shortcuts choose where work is subscribed and
 * where results arrive. A wrapper turns a Single into a stream that emits Loading and then the
 * result. The updateBy functions chain these helpers: they subscribe on the computation scheduler,
 * hand each value to the main thread through observeOnMainThread, and rewrite Loading as
 * Refreshing when the holder already had a value. Each updateBy returns a disposable that the
 * caller keeps and disposes to stop the updates.
 */
package me.dravomex.extensions

import com.badoo.reaktive.disposable.Disposable
import com.badoo.reaktive.observable.Observable
import com.badoo.reaktive.observable.concatWith
import com.badoo.reaktive.observable.observeOn
import com.badoo.reaktive.observable.concatMap
import android.os.Looper
import com.badoo.reaktive.observable.observableOf
import com.badoo.reaktive.observable.subscribe
import com.badoo.reaktive.observable.subscribeOn
import com.badoo.reaktive.observable.threadLocal
import com.badoo.reaktive.scheduler.computationScheduler
import com.badoo.reaktive.scheduler.ioScheduler
import com.badoo.reaktive.scheduler.mainScheduler
import com.badoo.reaktive.single.Single
import com.badoo.reaktive.single.asObservable
import com.badoo.reaktive.single.doOnAfterSuccess
import com.badoo.reaktive.single.map
import com.badoo.reaktive.single.observeOn
import com.badoo.reaktive.single.onErrorReturn
import com.badoo.reaktive.single.subscribeOn
import com.badoo.reaktive.single.threadLocal
import app.model3.Result
import app.resource.Resource
import app.resource.Resource.ResourceEmpty
import app.resource.Resource.ResourceLoaded
import app.resource.Resource.ResourceLoading
import app.resource.Resource.ResourceNetworkError
import app.resource.Resource.ResourceRefreshing
import app.resource.Resource.ResourceWithValue
import app.state.ObservableValue

/**
 * Emits ResourceLoading first, and concatWith subscribes to the Single only after that item
 * completes. It then emits ResourceLoaded with the success value, or ResourceNetworkError if the
 * Single fails, so an upstream error arrives as an item rather than as an error signal.
 */
fun <T : Any> Single<T>.asStatefulData(): Observable<Resource<T>> = observableOf<Resource<T>>(ResourceLoading)
        .concatWith(
                map<T, Resource<T>> { resourceLoaded -> ResourceLoaded(resourceLoaded) }
                        .onErrorReturn { error -> ResourceNetworkError(error) }
                        .asObservable()
        )

/**
 * Only the subscription, and so the upstream work, moves to the IO scheduler; no observeOn is
 * added, so emissions are not moved to another thread.
 */
fun <To : Any> Observable<To>.subscribeOnIo(): Observable<To> {
    return subscribeOn(ioScheduler).threadLocal()
}

fun <T : Any> Single<T>.subscribeOnIo(): Single<T> {
    return subscribeOn(ioScheduler).threadLocal()
}

/**
 * Does the work on the IO scheduler and delivers the result on the main scheduler.
 */
fun <T : Any> Single<T>.singleOnMainThread(): Single<T> {
    return subscribeOn(ioScheduler)
            .observeOn(mainScheduler).threadLocal()
}

/**
 * The callback runs after the success value has gone downstream, and only when the Result reports
 * isSuccess; a failed Result or an error skips it.
 */
fun <T : Result> Single<T>.doOnAfterSuccessfulResponse(callback: () -> Unit): Single<T> {
    return doOnAfterSuccess {
        if (it.isSuccess) {
            callback.invoke()
        }
    }
}

/**
 * Like singleOnMainThread, but the work runs on the computation scheduler; unlike the other
 * helpers here, it adds no threadLocal.
 */
fun <T : Any> Single<T>.singleSubscribeComputationObserveMain(): Single<T> {
    return subscribeOn(computationScheduler)
            .observeOn(mainScheduler)
}

fun <To : Any> Observable<To>.observableSubscribeComputation(): Observable<To> {
    return subscribeOn(computationScheduler).threadLocal()
}

fun <To : Any> Single<To>.singleSubscribeComputation(): Single<To> {
    return subscribeOn(computationScheduler).threadLocal()
}

infix fun <T : Any> ObservableValue<Resource<T>>.updateBy(observable: Observable<Resource<T>>): Disposable
{
    // The holder's state is read once, when updateBy is called, and not again for each emission.
    // If it then held a ResourceWithValue with value A, every later Loading becomes Refreshing(A)
    // and every Empty is dropped; otherwise each resource passes through unchanged. For example,
    // with A held, the stream Loading, Empty, Loaded(B) arrives as Refreshing(A), then Loaded(B).
    val current = value
    // loaded on the computation scheduler, handed on on the main thread: the screens set LiveData from it
    return observable.observableSubscribeComputation()
        .observeOnMainThread()
        .subscribe { resource ->
        if (current is ResourceWithValue) {
            when(resource) {
                is ResourceEmpty -> {}
                is ResourceLoading -> onNext(ResourceRefreshing(value = current.value))
                else -> onNext(resource)
            }
        } else {
            onNext(resource)
        }
    }
}

/** Hands each value on to the main thread (through mainScheduler), in order; a value already there goes on at once. */
fun <T : Any> Observable<T>.observeOnMainThread(): Observable<T> = concatMap { value ->
    if (Looper.myLooper() == Looper.getMainLooper()) observableOf(value) else observableOf(value).observeOn(mainScheduler)
}

/** Feeds each emission of [source] into this subject; the returned disposable stops it. */
fun <T> com.badoo.reaktive.subject.behavior.BehaviorSubject<T>.loadFrom(source: Observable<T>): Disposable =
    source.subscribe(onNext = ::onNext)

/**
 * [updateBy] for a BehaviorSubject holding the state (the charged move picker's form): the same hand-over, and a
 * disposable of the app's own kind that stops it.
 */
infix fun <T : Any> com.badoo.reaktive.subject.behavior.BehaviorSubject<Resource<T>>.updateBy(observable: Observable<Resource<T>>): app.disposables.Disposable {
    // Applies the same one-time state capture and the same Loading-to-Refreshing rule as the
    // ObservableValue version above.
    val current = value
    val disposable = observable.observableSubscribeComputation()
        .observeOnMainThread()
        .subscribe { resource ->
            if (current is ResourceWithValue) {
                when (resource) {
                    is ResourceEmpty -> {}
                    is ResourceLoading -> onNext(ResourceRefreshing(value = current.value))
                    else -> onNext(resource)
                }
            } else {
                onNext(resource)
            }
        }
    // Both isDisposed and dispose delegate directly to the Reaktive subscription, so this wrapper
    // holds no state of its own.
    return object : app.disposables.Disposable {
        override val isDisposed: Boolean get() = disposable.isDisposed
        override fun dispose() = disposable.dispose()
    }
}
