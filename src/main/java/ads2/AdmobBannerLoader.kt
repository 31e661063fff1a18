package ads2

import base.Emitter
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import single.Single
import single.SingleEmitter
import utils.handleError

class AdmobBannerLoader(val context: AdmobLoaderContext, val adUnitId: String) : Single {
    override fun subscribe(observer: Emitter) {
        val emitter: SingleEmitter = observer as SingleEmitter
        val subscriber = AdmobBannerSubscriber(emitter)
        // The subscriber is set on the emitter before loading, so the emitter already holds it if
        // AdView creation throws.
        emitter.setDisposable(subscriber)
        try {
            AdView(context.context).apply {
                adSize = AdSize.SMART_BANNER
                adUnitId = this@AdmobBannerLoader.adUnitId
                // The listener gets this view so that onAdLoaded delivers this same instance.
                adListener = AdmobBannerListener(subscriber, this)
                loadAd(AdRequest.Builder().build())
            }
        } catch (t: Throwable) {
            // Synchronous failures while building or starting the load go through handleError
            // toward the subscriber.
            handleError(t) { subscriber.onError(it) }
        }
    }
}
