/*
 * Combines Reaktive's Observable with completion, error and value callbacks into one subject
 * contract, and defines SubjectStatus as Active, Completed, or Failed with its error.
 */
package app.subject

import com.badoo.reaktive.completable.CompletableCallbacks
import com.badoo.reaktive.observable.Observable
import com.badoo.reaktive.base.ValueCallback

interface SubjectState<T> : Observable<T>, CompletableCallbacks, ValueCallback<T> {
    sealed class SubjectStatus {
        object Active : SubjectStatus()
        object Completed : SubjectStatus()

        data class Failed(val error: Throwable) : SubjectStatus() {
            override fun toString(): String = "Error(error=$error)"
        }
    }
}
