/*
 * Exposes MAX rewarded loading as a Reaktive Single bound to an Activity. The subscribe method
 * hands the observer a MaxRewardedSubscriber, then takes the MaxRewardedAd instance for this ad
 * unit from getInstance, sets a new MaxRewardedListener on it and loads.
 */
package ads2

import android.app.Activity
import com.applovin.mediation.ads.MaxRewardedAd
import app.ads2.MaxRewardedAdHolder
import com.badoo.reaktive.single.Single
import com.badoo.reaktive.single.SingleObserver
import com.badoo.reaktive.utils.handleReaktiveError

class MaxRewardedLoader(val adUnitId: String, val activity: Activity) : Single<MaxRewardedAdHolder> {
    override fun subscribe(observer: SingleObserver<MaxRewardedAdHolder>) {
        val emitter = observer
        val subscriber = MaxRewardedSubscriber(emitter)
        emitter.onSubscribe(subscriber)
        try {
            MaxRewardedAd.getInstance(adUnitId, activity).apply {
                // Each subscribe sets a new listener on that instance before loadAd.
                setListener(MaxRewardedListener(subscriber, this))
                loadAd()
            }
        } catch (t: Throwable) {
            handleReaktiveError(t) { subscriber.onError(it) }
        }
    }
}
