/*
 * Backs the zone tools screen with a fixed list of three tool cards and an announcement banner.
 * Each card calls onToolItemClicked, which maps the card's type to one ZoneToolsEvents call and
 * dispatches it through events; the fragment receives it once bound. The constructor arguments are
 * only passed on, to the base class and to the banner.
 */
package me.dravomex.zone.tools

import analytics.core.AnalyticsService
import dev.icerock.moko.mvvm.dispatcher.EventsDispatcher
import app.logging.Logger2
import me.dravomex.raid.active.announcement.AnnouncementBannerViewModel
import me.dravomex.raid.active.announcement.AnnouncementConfig
import app.icons.DrawableIds
import app.icons.StringIds
import app.store.PreferenceStore
import app.observable.StringResolver
import dev.icerock.moko.mvvm.dispatcher.createExecutorOnMainLooper
import viewmodel.BaseViewModel
import app.zone.ZoneToolItem
import app.zone.ZoneToolItemState

class ZoneToolsViewModel(
    analytics: AnalyticsService,
    announcementConfig: AnnouncementConfig,
    announcementStorage: PreferenceStore,
    logger: Logger2
) : BaseViewModel(logger) {

    override val tag = "ZoneToolsViewModel"

    /**
     * The executor runs on the main looper, so the listener's navigation calls happen on the main
     * thread.
     */
    val events = EventsDispatcher<ZoneToolsEvents>(createExecutorOnMainLooper())

    fun onToolItemClicked(item: ZoneToolItem) {
        events.dispatchEvent {
            // Each type maps to exactly one event; Battle opens the main tab rather than a tab of
            // its own.
            when (item.type) {
                ZoneToolType.Raid -> openRaidTab()
                ZoneToolType.Trade -> openTradeTab()
                ZoneToolType.Battle -> openMainTab()
            }
        }
    }

    /**
     * Built once on first read, in TOOLS order, with each state bound to this instance's click
     * handler.
     */
    val toolItemViewModels by lazy {
        TOOLS.map {
            ZoneToolItemState(it, ::onToolItemClicked)
        }
    }

    /**
     * Created during construction and shares the analytics and logger given to this view model.
     */
    val bannerViewModel = AnnouncementBannerViewModel(
        storage = announcementStorage,
        announcementConfig = announcementConfig,
        analytics = analytics,
        logger = logger,
    )

    /**
     * Implemented by the fragment, which receives these calls once it binds to events.
     */
    interface ZoneToolsEvents {
        fun openMainTab()
        fun openRaidTab()
        fun openTradeTab()
    }

    companion object {
        /**
         * Shared by all instances; the gradient colors are hex strings, and the list order is the
         * card order.
         */
        private val TOOLS = listOf(
            ZoneToolItem(
                type = ZoneToolType.Raid,
                title = StringResolver.resource(StringIds.raidToolTitle),
                subtitle = StringResolver.resource(StringIds.raidToolSubtitle),
                backgroundImage = DrawableIds.raidToolIcon.drawableResId,
                backgroundGradientStart = "#3E9FE5",
                backgroundGradientEnd = "#5EACE3"
            ),
            ZoneToolItem(
                type = ZoneToolType.Trade,
                title = StringResolver.resource(StringIds.tradeToolTitle),
                subtitle = StringResolver.resource(StringIds.tradeToolSubtitle),
                backgroundImage = DrawableIds.tradeToolIcon.drawableResId,
                backgroundGradientStart = "#8F66ED",
                backgroundGradientEnd = "#A985F5"
            ),
            ZoneToolItem(
                type = ZoneToolType.Battle,
                title = StringResolver.resource(StringIds.battleToolTitle),
                subtitle = StringResolver.resource(StringIds.battleToolSubtitle),
                backgroundImage = DrawableIds.battleToolIcon.drawableResId,
                backgroundGradientStart = "#82B64E",
                backgroundGradientEnd = "#A0D759"
            ),
        )
    }
}
