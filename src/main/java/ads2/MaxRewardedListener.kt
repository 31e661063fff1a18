/*
 * Converts MAX rewarded-ad load callbacks into one Reaktive signal; every other callback is empty
 * here. The emitted holder wraps the MaxRewardedAd given at construction, not the MaxAd passed to
 * the callback.
 */
package ads2

import app.ads2.MaxRewardedAdHolder
import me.dravomex.ads.loader.AdLoadFailed
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxError
import com.applovin.mediation.MaxReward
import com.applovin.mediation.MaxRewardedAdListener
import com.applovin.mediation.ads.MaxRewardedAd
import com.badoo.reaktive.single.SingleObserver

class MaxRewardedListener(val emitter: SingleObserver<MaxRewardedAdHolder>,
                          val ad: MaxRewardedAd) : MaxRewardedAdListener {
    
    override fun onAdDisplayed(ad: MaxAd?) { }
    
    override fun onUserRewarded(ad: MaxAd?, reward: MaxReward?) { }
    
    override fun onRewardedVideoStarted(ad: MaxAd?) { }
    
    override fun onAdClicked(ad: MaxAd?) { }
    
    override fun onAdLoadFailed(adUnitId: String?, error: MaxError?) {
        // Error details are dropped; every load failure becomes AdLoadFailed.
        emitter.onError(AdLoadFailed)
    }
    
    override fun onAdDisplayFailed(ad: MaxAd?, error: MaxError?) { }
    
    override fun onRewardedVideoCompleted(ad: MaxAd?) { }
    
    override fun onAdHidden(ad: MaxAd?) { }
    
    override fun onAdLoaded(ad: MaxAd?) {
        // A null MaxAd is treated as a failed load, so success is emitted only when the callback
        // ad is non-null.
        if (ad != null) {
            emitter.onSuccess(MaxRewardedAdHolder(maxRewardedAd = this.ad))
        } else {
            emitter.onError(AdLoadFailed)
        }
    }
}
