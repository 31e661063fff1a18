/*
 * Adapts AppLovin MAX banner callbacks to one Reaktive signal. Only load success and load failure
 * act; the display, click, expand and hide callbacks are empty.
 */
package ads2

import me.dravomex.ads.loader.AdLoadFailed
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdViewAdListener
import com.applovin.mediation.MaxError
import com.applovin.mediation.ads.MaxAdView
import com.badoo.reaktive.single.SingleObserver

class MaxBannerListener(val view: MaxAdView,
                        val emitter: SingleObserver<MaxAdView>) : MaxAdViewAdListener {
    override fun onAdExpanded(ad: MaxAd?) {}
    
    override fun onAdLoadFailed(adUnitId: String?, error: MaxError?) {
        // Detaches itself first so no further callbacks reach the finished emitter; on failure the
        // view is also destroyed.
        view.setListener(null)
        view.destroy()
        emitter.onError(AdLoadFailed)
    }
    
    override fun onAdDisplayed(ad: MaxAd?) {}
    
    override fun onAdCollapsed(ad: MaxAd?) {}
    
    override fun onAdClicked(ad: MaxAd?) {}
    
    override fun onAdLoaded(ad: MaxAd?) {
        // The listener is cleared, but the view is kept because it is the emitted value.
        view.setListener(null)
        emitter.onSuccess(view)
    }
    
    override fun onAdDisplayFailed(ad: MaxAd?, error: MaxError?) {}
    
    override fun onAdHidden(ad: MaxAd?) {}
}
