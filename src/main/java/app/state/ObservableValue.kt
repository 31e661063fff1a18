/*
 * Combines an observable stream with a synchronously readable current value.
 */
package app.state

import com.badoo.reaktive.observable.Observable
import com.badoo.reaktive.completable.CompletableCallbacks
import app.subject.SubjectState

interface ObservableValue<T> : SubjectState<T>, Observable<T>, CompletableCallbacks {
    val value: T
}
