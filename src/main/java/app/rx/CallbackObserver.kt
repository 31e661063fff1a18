/*
 * Delivers one Maybe result to optional callbacks. A shared SerialDisposable is both the handle to
 * the upstream subscription and the flag that ends delivery. The first terminal signal runs its
 * callback and then disposes the serial, which also disposes the upstream. Any later signal finds
 * it disposed and is dropped.
 */
package app.rx

import com.badoo.reaktive.disposable.Disposable
import com.badoo.reaktive.disposable.SerialDisposable
import com.badoo.reaktive.utils.handleReaktiveError

class CallbackObserver(
        private val disposable: SerialDisposable,
        private val onSuccessCallback: ((Any?) -> Unit)?,
        private val onCompleteCallback: (() -> Unit)?,
        private val onErrorCallback: ((Throwable) -> Unit)?
) : MaybeObserver<Any?> {
    override fun onSubscribe(mainDisposable: Disposable) {
        // Disposes whatever the serial held before, so a second onSubscribe drops the earlier
        // upstream.
        disposable.replace(mainDisposable)?.dispose()
    }

    override fun onComplete() {
        val serial: Disposable = disposable
        val callback = onCompleteCallback
        if (!serial.isDisposed) {
            if (callback != null) {
                try {
                    callback()
                } catch (e: Throwable) {
                    // A callback failure goes to Reaktive's error handling; if that rethrows, the
                    // serial is still disposed before the error escapes.
                    try {
                        handleReaktiveError(e)
                    } catch (e1: Throwable) {
                        serial.dispose()
                        throw e1
                    }
                }
            }
            serial.dispose()
        }
    }

    override fun onError(error: Throwable) {
        val serial: Disposable = disposable
        val callback = onErrorCallback
        if (!serial.isDisposed) {
            try {
                // The error goes to the error callback through handleReaktiveError, and the
                // finally disposes the serial even if that throws.
                handleReaktiveError(error, callback)
            } finally {
                serial.dispose()
            }
        }
    }

    override fun onSuccess(value: Any?) {
        val serial: Disposable = disposable
        val callback = onSuccessCallback
        if (!serial.isDisposed) {
            if (callback != null) {
                try {
                    callback(value)
                } catch (e: Throwable) {
                    try {
                        handleReaktiveError(e)
                    } catch (e1: Throwable) {
                        serial.dispose()
                        throw e1
                    }
                }
            }
            serial.dispose()
        }
    }
}
