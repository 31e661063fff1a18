/*
 * Guards the downstream observer so it gets at most one terminal signal. The first onSuccess or
 * onError marks this disposable disposed before forwarding. Later signals are dropped, as are any
 * signals after the downstream has disposed it.
 */
package ads2

import com.badoo.reaktive.disposable.Disposable
import com.badoo.reaktive.disposable.SerialDisposable as SwapDisposable
import com.google.android.gms.ads.AdView
import com.badoo.reaktive.single.SingleObserver

class AdmobBannerSubscriber(val downstream: SingleObserver<AdView>)
    : SwapDisposable(), SingleObserver<AdView> {
    
    override fun onSubscribe(d: Disposable) {
        // Keeps the new upstream and disposes any that it replaces.
        replace(d)?.dispose()
    }
    
    override fun onError(error: Throwable) {
        if (!isDisposed) {
            var old: Disposable? = null
            try {
                // Takes the held upstream out and disposes it in finally, even if downstream
                // throws; dispose() runs first so a re-entrant signal sees isDisposed.
                old = replace(null)
                dispose()
                downstream.onError(error)
            } finally {
                old?.dispose()
            }
        }
    }
    
    override fun onSuccess(value: AdView) {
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
