package app.rx

import l0.s_2

class CallbackObserver(
        private val disposable: s0.c_2,
        private val onSuccessCallback: ((Any?) -> Unit)?,
        private val onCompleteCallback: (() -> Unit)?,
        private val onErrorCallback: ((Throwable) -> Unit)?
) : MaybeObserver<Any?> {
    override fun c(mainDisposable: s0.b_2) {
        disposable.g(mainDisposable)?.dispose()
    }

    override fun onComplete() {
        val serial: s0.b_2 = disposable
        // This callback may be null, as subscribe passes; serial is still disposed.
        val callback = onCompleteCallback
        // Callbacks run only while serial.a() is false, and serial is disposed after every signal.
        if (!serial.a()) {
            if (callback != null) {
                try {
                    callback()
                } catch (e: Throwable) {
                    try {
                        s_2.m(e, null, 2)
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
        val serial: s0.b_2 = disposable
        val callback = onErrorCallback
        if (!serial.a()) {
            // The finally block disposes serial even when error handling throws.
            try {
                s_2.l(error, callback)
            } finally {
                serial.dispose()
            }
        }
    }

    override fun onSuccess(value: Any?) {
        val serial: s0.b_2 = disposable
        val callback = onSuccessCallback
        if (!serial.a()) {
            if (callback != null) {
                try {
                    callback(value)
                } catch (e: Throwable) {
                    try {
                        s_2.m(e, null, 2)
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
