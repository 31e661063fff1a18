package ads2

import base.Emitter
import com.applovin.mediation.ads.MaxAdView
import single.Single
import single.SingleEmitter
import utils.handleError

class MaxBannerLoader(val adUnitId: String, val loaderContext: MaxLoaderContext) : Single {
    override fun subscribe(observer: Emitter) {
        val emitter: SingleEmitter = observer as SingleEmitter
        val subscriber = MaxBannerSubscriber(emitter)
        // The subscriber is set on the emitter before the view is built, so it is held even if
        // construction throws.
        emitter.setDisposable(subscriber)
        try {
            MaxAdView(adUnitId, loaderContext.context).apply {
                // The listener gets this view so it can clear itself and deliver this same
                // instance.
                setListener(MaxBannerListener(view = this, emitter = subscriber))
                setExtraParameter("adaptive_banner", "true")
                loadAd()
            }
        } catch (t: Throwable) {
            // Synchronous failures go through handleError toward the subscriber.
            handleError(t) { subscriber.onError(it) }
        }
    }
}
