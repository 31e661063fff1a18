/*
 * Hosts the zone tools screen and turns its view model's events into navigation. createViewModel
 * builds the view model with analytics sent to both Firebase and Flurry, and with a logger chosen
 * by whether this is the first launch. onViewModelReady then attaches this fragment as the
 * receiver of both the tool events and the announcement banner events. Clicks handled in the view
 * model therefore end up here as tab moves or URL opens.
 */
package me.dravomex.zone.tools

import analytics.core.CompositeAnalyticsService
import analytics2.FlurryAnalytics
import android.content.Intent
import android.net.Uri
import androidx.annotation.LayoutRes
import androidx.navigation.ActionOnlyNavDirections
import app.core2.AppState
import app.databinding.ZoneToolsBindingBase
import app.logging.LogDispatcher
import me.dravomex.firebase.MPFirebaseMultiPlatformModule
import me.dravomex.raid.RaidModule
import me.dravomex.raid.active.announcement.AnnouncementBannerViewModel
import me.pokemate.R
import app.ui.common.navigateFragmentSafely
import alert.support.AndroidLogger
import app.ui2.BaseBindingFragment
import app.zone.ToPvpMatcherTabDirections

class ZoneToolsFragment : BaseBindingFragment<ZoneToolsViewModel, ZoneToolsBindingBase>(),
    ZoneToolsViewModel.ZoneToolsEvents, AnnouncementBannerViewModel.Events {

    override fun getViewModelClass() = ZoneToolsViewModel::class.java

    @LayoutRes
    override fun getLayoutId(): Int = R.layout.fragment_zone_tools
    /**
     * On first launch the logger writes through AndroidLogger as well as Crashlytics; on later
     * launches only Crashlytics receives it.
     */
    override fun createViewModel(): ZoneToolsViewModel =
        ZoneToolsViewModel(
            analytics = CompositeAnalyticsService(
                listOf(
                    MPFirebaseMultiPlatformModule.analytics,
                    FlurryAnalytics()
                )
            ),
            announcementConfig = RaidModule.announcementConfig,
            announcementStorage = RaidModule.announcementStorage,
            logger = if (AppState.isFirstLaunch) LogDispatcher(
                AndroidLogger(),
                LogDispatcher(MPFirebaseMultiPlatformModule.crashlytics)
            ) else LogDispatcher(MPFirebaseMultiPlatformModule.crashlytics)
        )


    override fun onViewModelReady() {
        // The fragment is both the lifecycle owner and the listener for each dispatcher.
        viewModel.events.bind(this, this)
        viewModel.bannerViewModel.events.bind(this, this)
    }

    override fun openMainTab() {
        navigateFragmentSafely(ToPvpMatcherTabDirections(true))
    }

    override fun openRaidTab() =
        navigateFragmentSafely(ActionOnlyNavDirections(R.id.to_raid_tab))

    override fun openTradeTab() =
        navigateFragmentSafely(ActionOnlyNavDirections(R.id.to_trade_tab))

    /**
     * Comes from the banner's Events interface, not ZoneToolsEvents; the URL is handed to an
     * ACTION_VIEW intent.
     */
    override fun openUrl(url: String) {
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }


}
