/*
 * Upstream-side observer that gathers the upstream disposable into the shared composite. Each
 * signal goes to the FullObserver read from observerRef at the moment of that signal.
 */
package app.rx

import com.badoo.reaktive.base.exceptions.CompositeException
import com.badoo.reaktive.disposable.CompositeDisposable
import com.badoo.reaktive.disposable.Disposable
import com.badoo.reaktive.disposable.plusAssign
import com.badoo.reaktive.utils.ThreadLocalHolder as a_2
import com.badoo.reaktive.utils.handleReaktiveError

class SafeCallbackObserver(
        private val composite: CompositeDisposable,
        private val observerRef: a_2<FullObserver<Any?>>
) : MaybeObserver<Any?> {
    override fun onSubscribe(disposable: Disposable) {
        composite += disposable
    }

    // Returns the downstream emitter, or null when reading it fails.
    fun resolveObserver(e: Throwable?): FullObserver<Any?>? =
            try {
                observerRef.get()
            } catch (ex: Throwable) {
                // For onError, a read failure is paired with the signal's error, as in
                // CompositeException(error, readFailure), so neither is lost. The signal itself is
                // then dropped.
                handleReaktiveError(if (e != null) CompositeException(e, ex) else ex)
                null
            }

    override fun onComplete() {
        resolveObserver(null)?.onComplete()
    }

    override fun onError(error: Throwable) {
        resolveObserver(error)?.onError(error)
    }

    override fun onSuccess(value: Any?) {
        resolveObserver(null)?.onSuccess(value)
    }
}
