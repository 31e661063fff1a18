/*
 * Handles a tap on a static in-house banner: opens the banner's action url with an ACTION_VIEW
 * intent, then reports the click to ads analytics as an InHouse banner.
 */
package app.torbetec.nav

import android.content.Intent
import android.net.Uri
import android.view.View
import app.ads.AdBannerState
import me.dravomex.ads.AdsAnalytics
import me.dravomex.ads.AdsModule
import me.dravomex.view.BaseFragment

/**
 * Click on a static in-app banner: opens its action url and reports the click.
 */
class GymMemberClickListener(
    private val adBannerState: AdBannerState.StaticBanner,
    private val fragment: BaseFragment,
) : View.OnClickListener {

    override fun onClick(view: View) {
        fragment.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(adBannerState.banner.actionUrl)))
        // Tracking runs after startActivity, so if startActivity throws, for example when no app
        // handles the url, no click is recorded.
        AdsModule.createAdsAnalytics().trackAdClick(
            adPlatform = AdsAnalytics.AdPlatform.InHouse,
            adSource = adBannerState.adSource,
            adFormat = AdsAnalytics.AdFormat.Banner,
            adUnit = adBannerState.banner.id,
        )
    }
}
