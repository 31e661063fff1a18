package ads2

import android.app.Activity
import base.Emitter
import com.applovin.mediation.ads.MaxRewardedAd
import single.Single
import single.SingleEmitter
import utils.handleError

class MaxRewardedLoader(val adUnitId: String, val activity: Activity) : Single {
    override fun subscribe(observer: Emitter) {
        val emitter: SingleEmitter = observer as SingleEmitter
        val subscriber = MaxRewardedSubscriber(emitter)
        // The subscriber is set on the emitter before getInstance, so it is held even if that call
        // throws.
        emitter.setDisposable(subscriber)
        try {
            MaxRewardedAd.getInstance(adUnitId, activity).apply {
                // The listener gets this instance so the success path can wrap it.
                setListener(MaxRewardedListener(subscriber, this))
                loadAd()
            }
        } catch (t: Throwable) {
            // Synchronous failures go through handleError toward the subscriber.
            handleError(t) { subscriber.onError(it) }
        }
    }
}
