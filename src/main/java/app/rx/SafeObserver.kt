/*
 * Downstream-side guard that is itself the SerialDisposable handed to the downstream observer, so
 * disposing it also disposes the attached composite. Each terminal signal reaches the downstream
 * at most once.
 */
package app.rx

import com.badoo.reaktive.disposable.Disposable
import com.badoo.reaktive.disposable.SerialDisposable

class SafeObserver(
        private val downstream: MaybeObserver<*>
) : SerialDisposable(), FullObserver<Any?> {
    override fun setDisposable(mainDisposable: Disposable?) {
        replace(mainDisposable)?.dispose()
    }

    override fun onComplete() {
        if (!isDisposed) {
            // The inner disposable is detached before dispose(), so it stays alive until after the
            // downstream call. Marking this disposed first drops re-entrant signals, and the
            // finally disposes the detached one even if the downstream throws.
            val d = replace(null)
            try {
                dispose()
                downstream.onComplete()
            } finally {
                d?.dispose()
            }
        }
    }

    override fun onError(error: Throwable) {
        if (!isDisposed) {
            val d = replace(null)
            try {
                dispose()
                downstream.onError(error)
            } finally {
                d?.dispose()
            }
        }
    }

    override fun onSuccess(value: Any?) {
        if (!isDisposed) {
            val d = replace(null)
            try {
                dispose()
                @Suppress("UNCHECKED_CAST")
                (downstream as MaybeObserver<Any?>).onSuccess(value)
            } finally {
                d?.dispose()
            }
        }
    }
}
