/*
 * Bridges Google Mobile Ads banner callbacks into one Reaktive signal: a load emits the AdView
 * itself, and a failure destroys the view and emits AdLoadFailed.
 */
package ads2

import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError
import me.dravomex.ads.loader.AdLoadFailed
import com.badoo.reaktive.single.SingleObserver

class AdmobBannerListener(val emitter: SingleObserver<AdView>,
                          val adView: AdView) : AdListener() {
    
    override fun onAdFailedToLoad(error: LoadAdError) {
        // The failed view is never handed out, so it is destroyed here.
        adView.destroy()
        emitter.onError(AdLoadFailed)
    }
    
    override fun onAdLoaded() {
        emitter.onSuccess(adView)
    }
}
