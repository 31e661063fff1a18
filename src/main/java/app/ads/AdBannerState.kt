/*
 * Models which banner a screen shows: a Google AdView, an AppLovin MaxAdView, a static in-app
 * banner tagged with its analytics source, an in-app purchase promotion, or nothing.
 */
package app.ads

import com.applovin.mediation.ads.MaxAdView
import com.google.android.gms.ads.AdView
import me.dravomex.ads.AdsAnalytics
import me.dravomex.network.model.StaticInAppBannerAd

sealed class AdBannerState {

    class AdViewBanner(val adView: AdView) : AdBannerState()

    class MaxBanner(val maxAdView: MaxAdView) : AdBannerState()

    class StaticBanner(val banner: StaticInAppBannerAd, val adSource: AdsAnalytics.AdSource) :
        AdBannerState()

    class PromotionBanner(val promotionBanner: IapPromotionBanner) : AdBannerState()

    object EmptyBanner : AdBannerState()
}
