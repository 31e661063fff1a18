/*
 * Exposes banner loading as a Reaktive Single. Each subscribe builds a fresh smart-banner AdView
 * and connects its AdmobBannerListener to an AdmobBannerSubscriber before starting the request.
 * The observer holds that subscriber as its Disposable, so disposing it drops any later result.
 */
package ads2

import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.badoo.reaktive.single.Single
import com.badoo.reaktive.single.SingleObserver
import com.badoo.reaktive.utils.handleReaktiveError

class AdmobBannerLoader(val context: AdmobLoaderContext, val adUnitId: String) : Single<AdView> {
    override fun subscribe(observer: SingleObserver<AdView>) {
        val emitter = observer
        val subscriber = AdmobBannerSubscriber(emitter)
        emitter.onSubscribe(subscriber)
        try {
            AdView(context.context).apply {
                adSize = AdSize.SMART_BANNER
                adUnitId = this@AdmobBannerLoader.adUnitId
                adListener = AdmobBannerListener(subscriber, this)
                loadAd(AdRequest.Builder().build())
            }
        } catch (t: Throwable) {
            // A throw while building or loading the view reaches the observer as an error instead
            // of escaping subscribe.
            handleReaktiveError(t) { subscriber.onError(it) }
        }
    }
}
