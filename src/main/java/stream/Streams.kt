package stream

import com.badoo.reaktive.observable.Observable
import com.badoo.reaktive.observable.doOnBeforeNext
import com.badoo.reaktive.observable.doOnBeforeSubscribe

// Reaktive's operators in the call form the fast move picker's view model names them in.

/** The source as a stream (a Reaktive subject is one already). */
fun <T> asDataStream(source: Observable<T>): Observable<T> = source

/** [upstream], running [action] before each subscription. */
fun <T> OnSubscribeStream(action: () -> Unit, upstream: Observable<T>): Observable<T> =
    upstream.doOnBeforeSubscribe { action() }

/** [upstream], running [action] on each value before it goes on. */
fun <T> doOnValue(upstream: Observable<T>, action: (T) -> Unit): Observable<T> = upstream.doOnBeforeNext(action)
