/*
 * Wires the conversation feature's objects together from other app modules. One
 * ConversationManager is created lazily and shared by every view model built here. The analytics
 * trackers, date formatters and loggers are built anew on each factory call. Logging depends on
 * AppState.isFirstLaunch: when it is true, the logger is an AndroidLogger combined with a
 * dispatcher over Crashlytics. Otherwise it is a dispatcher over Crashlytics alone.
 */
package me.dravomex.conversation

import analytics.core.CompositeAnalyticsService
import analytics2.FlurryAnalytics
import conversation.ConversationServices
import app.core2.AppContextHolder
import app.core2.AppState
import app.floating.FloatingWindowAnalytics
import app.logging.LogDispatcher
import me.dravomex.app.ConfigModule
import me.dravomex.auth.AuthModule
import me.dravomex.battle.BattleModule
import me.dravomex.block.BlockModule
import me.dravomex.clan.ClanModule
import me.dravomex.clan.list.UserLastMessagesViewModel
import me.dravomex.conversation.directmessage.ConversationViewModel
import me.dravomex.firebase.MPFirebaseMultiPlatformModule
import me.dravomex.metadata.MetadataModule
import me.dravomex.raid.RaidModule
import me.dravomex.translation.TranslationModule
import messaging.ConversationManager
import app.menu.ConversationState
import network.NetworkFactory
import alert.support.AndroidDateFormatter
import alert.support.AndroidLogger
import alert.support.LocaleInfo
import alert.support.StringResourceMapper

object ConversationModule {

    /**
     * Kotlin's lazy uses synchronized initialization by default, so the manager is built once, on
     * the first getConversationManager call. AppState.isFirstLaunch is read only at that moment,
     * and later changes to the flag do not alter this manager's logger. The trade service and
     * request manager factories are each called twice: once for ConversationServices and once for
     * the Triple.
     */
    private val conversationManagerLazy: Lazy<ConversationManager> = lazy {
        ConversationManager(
            ConversationServices(
                priveZoService = NetworkFactory.createTradeService(),
                tradeRepository = NetworkFactory.createRequestManager()
            ),
            Triple(
                first = NetworkFactory.createTradeService(),
                second = if (AppState.isFirstLaunch) {
                    // In the first-launch case, an AndroidLogger is combined with a nested
                    // dispatcher over Crashlytics.
                    LogDispatcher(
                        AndroidLogger(),
                        LogDispatcher(MPFirebaseMultiPlatformModule.crashlytics)
                    )
                } else {
                    LogDispatcher(MPFirebaseMultiPlatformModule.crashlytics)
                },
                third = NetworkFactory.createRequestManager()
            )
        )
    }

    /**
     * Every caller gets the same ConversationManager instance.
     */
    fun getConversationManager(): ConversationManager =
        conversationManagerLazy.value


    /**
     * Builds a new ConversationState on each call, which tracks events through Firebase analytics
     * and Flurry via one composite tracker.
     */
    fun createConversationApi(): ConversationState =
        ConversationState(
            tracker = CompositeAnalyticsService(
                listOf(
                    MPFirebaseMultiPlatformModule.analytics,
                    FlurryAnalytics()
                )
            )
        )

    /**
     * The clanId becomes the view model's roomId and may be null, as may the username. The logger
     * choice is made on each call here, unlike the shared manager's logger, which is fixed when
     * that manager is first built.
     */
    fun createConversationViewModel(
        clanId: String?,
        userPk: Int,
        userUsername: String?
    ) = ConversationViewModel(
        roomId = clanId,
        userId = userPk,
        initialUserName = userUsername,
        dateFormatting = AndroidDateFormatter(AppContextHolder.context),
        authManager = AuthModule.authManager,
        battleManager = BattleModule.provideBattleManager(),
        blockManager = BlockModule.blockManager,
        raidAnalytics = RaidModule.raidAnalytics,
        analytics = BlockModule.createModule(),
        conversationManager = getConversationManager(),
        conversationAnalytics = createConversationApi(),
        translationManager = TranslationModule.translationManager,
        translationAnalytics = TranslationModule.getTranslationAnalytics(),
        translationConfig = LocaleInfo(),
        textHelper = MetadataModule.createTextHelper(),
        rankFormatter = StringResourceMapper(),
        featureFlags = ConfigModule.featureFlags,
        logger = if (AppState.isFirstLaunch) {
            LogDispatcher(
                AndroidLogger(),
                LogDispatcher(MPFirebaseMultiPlatformModule.crashlytics)
            )
        } else {
            LogDispatcher(MPFirebaseMultiPlatformModule.crashlytics)
        }
    )

    /**
     * The isWeb argument is passed straight through as isOwnProfile. The floating-window analytics
     * get their own composite of Firebase and Flurry trackers, separate from the one that
     * createConversationApi builds.
     */
    fun createUserLastMessagesViewModel(
        isWeb: Boolean
    ): UserLastMessagesViewModel =
        UserLastMessagesViewModel(
            isOwnProfile = isWeb,
            conversationManager = getConversationManager(),
            itemRepository = ClanModule.provideClanStorage(),
            analytics = FloatingWindowAnalytics(
                tracker = CompositeAnalyticsService(
                    listOf(
                        MPFirebaseMultiPlatformModule.analytics,
                        FlurryAnalytics()
                    )
                )
            ),
            dateUtils = AndroidDateFormatter(AppContextHolder.context),
            featureFlags = ConfigModule.featureFlags,
            authManager = AuthModule.authManager,
            logger = if (AppState.isFirstLaunch) {
                LogDispatcher(
                    AndroidLogger(),
                    LogDispatcher(MPFirebaseMultiPlatformModule.crashlytics)
                )
            } else {
                LogDispatcher(MPFirebaseMultiPlatformModule.crashlytics)
            }
        )

}
