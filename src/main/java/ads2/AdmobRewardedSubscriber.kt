/*
 * Forwards at most one terminal signal to the downstream observer. Whichever of onSuccess or
 * onError comes first disposes this wrapper, and later signals are ignored, as are any signals
 * after the downstream has disposed it.
 */
package ads2

import com.badoo.reaktive.disposable.Disposable
import com.badoo.reaktive.disposable.SerialDisposable as SwapDisposable
import app.ads2.RewardedAdHolder
import com.badoo.reaktive.single.SingleObserver

class AdmobRewardedSubscriber(val downstream: SingleObserver<RewardedAdHolder>)
    : SwapDisposable(), SingleObserver<RewardedAdHolder> {
    
    override fun onSubscribe(d: Disposable) {
        // Stores the new upstream and disposes whatever it replaces.
        replace(d)?.dispose()
    }
    
    override fun onError(error: Throwable) {
        if (!isDisposed) {
            var old: Disposable? = null
            try {
                // The upstream is removed first and disposed in finally even if downstream throws;
                // disposing before forwarding makes re-entrant calls no-ops.
                old = replace(null)
                dispose()
                downstream.onError(error)
            } finally {
                old?.dispose()
            }
        }
    }
    
    override fun onSuccess(value: RewardedAdHolder) {
        if (!isDisposed) {
            var old: Disposable? = null
            try {
                old = replace(null)
                dispose()
                downstream.onSuccess(value)
            } finally {
                old?.dispose()
            }
        }
    }
}
