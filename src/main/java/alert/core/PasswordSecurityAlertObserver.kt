package alert.core

import me.dravomex.alert.Alert
import w0.u_2
import w0.v_2

internal class PasswordSecurityAlertObserver(private val observer: v_2) : s0.c_2(), u_2<Alert> {

    // Swap in the new disposable and dispose the one it replaces
    override fun b(disposable: s0.b_2?) {
        g(disposable)?.dispose()
    }

    override fun onSuccess(value: Alert) {
        // Once a result has been delivered, any later result is ignored.
        if (!a) {
            val previous = g(null)
            try {
                dispose()
                observer.onSuccess(value)
            } finally {
                // Released in finally so it is disposed even when the downstream callback throws.
                previous?.dispose()
            }
        }
    }

    override fun onError(error: Throwable) {
        if (!a) {
            val previous = g(null)
            try {
                dispose()
                observer.onError(error)
            } finally {
                previous?.dispose()
            }
        }
    }
}
