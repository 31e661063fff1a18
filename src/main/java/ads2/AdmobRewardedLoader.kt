/*
 * Exposes rewarded-ad loading as a Reaktive Single. Each subscribe gives the observer an
 * AdmobRewardedSubscriber as its Disposable, then starts RewardedAd.load with a default request
 * and a callback feeding that subscriber.
 */
package ads2

import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.rewarded.RewardedAd
import app.ads2.RewardedAdHolder
import com.badoo.reaktive.single.Single
import com.badoo.reaktive.single.SingleObserver
import com.badoo.reaktive.utils.handleReaktiveError

class AdmobRewardedLoader(val context: AdmobLoaderContext, val adUnitId: String) : Single<RewardedAdHolder> {
    override fun subscribe(observer: SingleObserver<RewardedAdHolder>) {
        val emitter = observer
        val subscriber = AdmobRewardedSubscriber(emitter)
        emitter.onSubscribe(subscriber)
        try {
            val request = AdRequest.Builder().build()
            RewardedAd.load(context.context, adUnitId, request, AdmobRewardedCallback(subscriber))
        } catch (t: Throwable) {
            // A synchronous throw from load becomes an error signal rather than escaping
            // subscribe.
            handleReaktiveError(t) { subscriber.onError(it) }
        }
    }
}
