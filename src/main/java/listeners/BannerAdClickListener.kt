package listeners

import android.content.Intent
import android.net.Uri
import android.view.View
import app.ads.AdBannerState
import me.dravomex.ads.AdsAnalytics
import me.dravomex.ads.AdsModule
import me.dravomex.view.BaseFloatingWindowFragment

/**
 * Click on a static in-app banner inside a floating window: opens its action url and reports the
 * click.
 */
class BannerAdClickListener(
    private val adBannerState: AdBannerState.StaticBanner,
    private val fragment: BaseFloatingWindowFragment,
) : View.OnClickListener {

    override fun onClick(view: View) {
        // The window lives in a service, so the activity needs a task of its own.
        view.context.startActivity(
            Intent(Intent.ACTION_VIEW, Uri.parse(adBannerState.banner.actionUrl)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK),
        )
        AdsModule.createAdsAnalytics().trackAdClick(
            adPlatform = AdsAnalytics.AdPlatform.InHouse,
            adSource = adBannerState.adSource,
            adFormat = AdsAnalytics.AdFormat.Banner,
            adUnit = adBannerState.banner.id,
        )
    }
}
