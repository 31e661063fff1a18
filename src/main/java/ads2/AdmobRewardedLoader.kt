package ads2

import base.Emitter
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.rewarded.RewardedAd
import single.Single
import single.SingleEmitter
import utils.handleError

class AdmobRewardedLoader(val context: AdmobLoaderContext, val adUnitId: String) : Single {
    override fun subscribe(observer: Emitter) {
        val emitter: SingleEmitter = observer as SingleEmitter
        val subscriber = AdmobRewardedSubscriber(emitter)
        // The subscriber is set on the emitter before the load call, so it is held even if
        // RewardedAd.load throws.
        emitter.setDisposable(subscriber)
        try {
            val request = AdRequest.Builder().build()
            RewardedAd.load(context.context, adUnitId, request, AdmobRewardedCallback(subscriber))
        } catch (t: Throwable) {
            // Synchronous failures go through handleError toward the subscriber.
            handleError(t) { subscriber.onError(it) }
        }
    }
}
