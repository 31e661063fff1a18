package me.dravomex.zone.tools

import analytics.core.AnalyticsService
import dev.icerock.moko.mvvm.dispatcher.EventsDispatcher
import images.ImageResolver
import app.logging.Logger2
import me.dravomex.raid.active.announcement.AnnouncementBannerViewModel
import me.dravomex.raid.active.announcement.AnnouncementConfig
import app.icons.DrawableIds
import app.icons.StringIds
import app.store.PreferenceStore
import app.observable.StringResolver
import threading.Dispatchers
import viewmodel.BaseViewModel
import app.zone.ZoneToolItem
import app.zone.ZoneToolItemState

/**
 * Backs the zone tools screen: it turns taps on tool items into navigation events and owns the
 * announcement banner's view model.
 */
class ZoneToolsViewModel(
    analytics: AnalyticsService,
    announcementConfig: AnnouncementConfig,
    announcementStorage: PreferenceStore,
    logger: Logger2
) : BaseViewModel(logger) {

    override val tag = "ZoneToolsViewModel"

    /**
     * Events are dispatched on the main dispatcher, so handlers may navigate directly.
     */
    val events = EventsDispatcher<ZoneToolsEvents>(Dispatchers.Main)

    /**
     * The when is exhaustive over ZoneToolType, so a new tool type will not compile until it gets
     * a branch here.
     */
    fun onToolItemClicked(item: ZoneToolItem) {
        events.dispatchEvent {
            when (item.type) {
                ZoneToolType.Raid -> openRaidTab()
                ZoneToolType.Trade -> openTradeTab()
                ZoneToolType.Battle -> openMainTab()
            }
        }
    }

    /**
     * Built on first access. The items keep their list order and each one calls back into
     * onToolItemClicked.
     */
    val toolItemViewModels by lazy {
        TOOLS.map {
            ZoneToolItemState(it, ::onToolItemClicked)
        }
    }

    /**
     * The banner uses the same analytics and logger as this view model.
     */
    val bannerViewModel = AnnouncementBannerViewModel(
        announcementStorage = announcementStorage,
        config = announcementConfig,
        analytics = analytics,
        logger = logger,
    )

    interface ZoneToolsEvents {
        fun openMainTab()
        fun openRaidTab()
        fun openTradeTab()
    }

    companion object {
        /**
         * The companion initialises once, so titles, subtitles and icons are resolved then and
         * shared by every view model instance.
         */
        private val TOOLS = listOf(
            ZoneToolItem(
                type = ZoneToolType.Raid,
                title = StringResolver.resolve(StringIds.raidToolTitle),
                subtitle = StringResolver.resolve(StringIds.raidToolSubtitle),
                iconResId = ImageResolver.resolve(DrawableIds.raidToolIcon),
                colorStart = "#3E9FE5",
                colorEnd = "#5EACE3"
            ),
            ZoneToolItem(
                type = ZoneToolType.Trade,
                title = StringResolver.resolve(StringIds.tradeToolTitle),
                subtitle = StringResolver.resolve(StringIds.tradeToolSubtitle),
                iconResId = ImageResolver.resolve(DrawableIds.tradeToolIcon),
                colorStart = "#8F66ED",
                colorEnd = "#A985F5"
            ),
            ZoneToolItem(
                type = ZoneToolType.Battle,
                title = StringResolver.resolve(StringIds.battleToolTitle),
                subtitle = StringResolver.resolve(StringIds.battleToolSubtitle),
                iconResId = ImageResolver.resolve(DrawableIds.battleToolIcon),
                colorStart = "#82B64E",
                colorEnd = "#A0D759"
            ),
        )
    }
}
