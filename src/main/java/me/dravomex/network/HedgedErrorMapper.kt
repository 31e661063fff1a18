/*
 * Maps a failure to an Observable. A ServerError that isRateLimited reports is passed on as an
 * error. Any other throwable gives an observable that never emits or ends, so it stays silent.
 */
package me.dravomex.network

import com.badoo.reaktive.observable.Observable
import com.badoo.reaktive.observable.observableOfError
import com.badoo.reaktive.observable.observableOfNever
import app.raid3.BrideNorUtilsKt

class HedgedErrorMapper : (Throwable) -> Observable<Any?> {
    override fun invoke(it: Throwable): Observable<Any?> {
        val ex = it as? ServerError
        return when {
            ex != null && BrideNorUtilsKt.isRateLimited(ex) -> observableOfError(it)
            else -> observableOfNever()
        }
    }
}
