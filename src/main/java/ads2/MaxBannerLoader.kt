/*
 * Exposes MAX banner loading as a Reaktive Single. Each subscribe builds a new MaxAdView and
 * attaches a MaxBannerListener that feeds a MaxBannerSubscriber, which the observer already holds
 * as its Disposable. It then starts the load.
 */
package ads2

import com.applovin.mediation.ads.MaxAdView
import com.badoo.reaktive.single.Single
import com.badoo.reaktive.single.SingleObserver
import com.badoo.reaktive.utils.handleReaktiveError

class MaxBannerLoader(val adUnitId: String, val loaderContext: MaxLoaderContext) : Single<MaxAdView> {
    override fun subscribe(observer: SingleObserver<MaxAdView>) {
        val emitter = observer
        val subscriber = MaxBannerSubscriber(emitter)
        emitter.onSubscribe(subscriber)
        try {
            MaxAdView(adUnitId, loaderContext.context).apply {
                setListener(MaxBannerListener(view = this, emitter = subscriber))
                // The extra is set before loadAd is called.
                setExtraParameter("adaptive_banner", "true")
                loadAd()
            }
        } catch (t: Throwable) {
            handleReaktiveError(t) { subscriber.onError(it) }
        }
    }
}
