/*
 * createBrideNorViewModel builds the raid room chat's view model from the four values the caller
 * passes and from services read off the app's module objects. The arguments go in under other
 * parameter names: raidPk as roomId, isGym as useInviteLink, isLeader as showFirstTimeHint and
 * isUserAdmin as showTranslateHint. Floating-window analytics go to a CompositeAnalyticsService
 * built over Firebase analytics and a new FlurryAnalytics. The logger chosen depends on
 * AppState.isFirstLaunch when the model is built.
 */
package me.dravomex.conversation.bridenor

import analytics.core.CompositeAnalyticsService
import analytics2.FlurryAnalytics
import app.core2.AppContextHolder
import app.core2.AppState
import app.floating.FloatingWindowAnalytics
import app.logging.LogDispatcher
import me.dravomex.app.ConfigModule
import me.dravomex.auth.AuthModule
import me.dravomex.conversation.ConversationModule
import me.dravomex.firebase.MPFirebaseMultiPlatformModule
import me.dravomex.metadata.MetadataModule
import me.dravomex.raid.RaidModule
import me.dravomex.translation.TranslationModule
import alert.support.AndroidDateFormatter
import alert.support.AndroidLogger
import alert.support.LocaleInfo
import alert.support.StringResourceMapper

/**
 * The raid room chat's view model factory, moved here from ConversationModule (same lines).
 */
object BrideNorModule {

    /**
     * Crashlytics is injected directly and also wrapped in the logger. Both lines are needed to
     * keep both inputs.
     */
    fun createBrideNorViewModel(
        raidPk: Int,
        isGym: Boolean,
        isLeader: Boolean,
        isUserAdmin: Boolean
    ) = BrideNorViewModel(
        roomId = raidPk,
        useInviteLink = isGym,
        showFirstTimeHint = isLeader,
        showTranslateHint = isUserAdmin,
        authManager = AuthModule.authManager,
        registrationForm = AndroidDateFormatter(AppContextHolder.context),
        raidManager = RaidModule.raidManager,
        conversationState = ConversationModule.createConversationApi(),
        firebaseCrashlytics = MPFirebaseMultiPlatformModule.crashlytics,
        raidAnalytics = RaidModule.raidAnalytics,
        settings = LocaleInfo(),
        raidConfig = RaidModule.raidConfig,
        translationManager = TranslationModule.translationManager,
        translationAnalytics = TranslationModule.getTranslationAnalytics(),
        featureFlags = ConfigModule.featureFlags,
        textHelper = MetadataModule.createTextHelper(),
        dispatcher = MetadataModule.createPokemonSearchIndex(),
        memberListHelper = StringResourceMapper(),
        floatingWindowAnalytics = FloatingWindowAnalytics(
            tracker = CompositeAnalyticsService(
                listOf(
                    MPFirebaseMultiPlatformModule.analytics,
                    FlurryAnalytics()
                )
            )
        ),
        logger = if (AppState.isFirstLaunch) {
            // On first launch, the logger is a LogDispatcher that wraps an AndroidLogger and a
            // nested LogDispatcher over Crashlytics.
            LogDispatcher(
                AndroidLogger(),
                LogDispatcher(MPFirebaseMultiPlatformModule.crashlytics)
            )
        } else {
            // On any later launch, only the Crashlytics dispatcher is used, with no AndroidLogger.
            LogDispatcher(MPFirebaseMultiPlatformModule.crashlytics)
        }
    )
}
