/*
 * Wires the clan feature together: one lazily built ClanStore over a ClanRepository, and factories
 * that build a ClanChannelViewModel from that store, fresh preferences storage, fresh analytics
 * and shared objects from the config, auth, translation and Firebase modules. Calls that read
 * AppContextHolder.context need it set first.
 */
package me.dravomex.clan

import alert.support.AndroidDateFormatter
import alert.support.AndroidLogger
import alert.support.LocaleInfo
import analytics2.FlurryAnalytics
import android.content.Context
import app.clan.ClanPreviewPrefs
import app.clan.ClanStore
import app.core2.AppContextHolder
import app.core2.AppState
import app.logging.LogDispatcher
import app.store.SharedPreferencesStore
import me.dravomex.app.ConfigModule
import me.dravomex.auth.AuthModule
import me.dravomex.clan.channel.ClanChannelViewModel
import me.dravomex.firebase.MPFirebaseMultiPlatformModule
import me.dravomex.translation.TranslationModule
import network.NetworkFactory

object ClanModule {
    /**
     * Kotlin's default lazy is synchronized, so the store and its repository are built once, on
     * first access, and every view model created here shares that instance.
     */
    val clanManager by lazy {
        ClanStore(ClanRepository(
            NetworkFactory.createRequestManager(),
            NetworkFactory.createTradeService()
        ))
    }

    fun createAnalytics() = ClanAnalytics(FlurryAnalytics())

    fun createClanChannelViewModel(
        clanId: String,
        channelId: String
    ): ClanChannelViewModel {
        // The last argument depends on AppState.isFirstLaunch: on a first launch it is a
        // dispatcher over an AndroidLogger plus a nested Crashlytics dispatcher, otherwise only
        // the Crashlytics dispatcher.
        return ClanChannelViewModel(
            clanId,
            channelId,
            clanManager,
            provideClanStorage(),
            createAnalytics(),
            TranslationModule.translationManager,
            TranslationModule.getTranslationAnalytics(),
            LocaleInfo(),
            AndroidDateFormatter(AppContextHolder.context),
            ConfigModule.featureFlags,
            AuthModule.authManager,
            if (AppState.isFirstLaunch) LogDispatcher(AndroidLogger(), LogDispatcher(MPFirebaseMultiPlatformModule.crashlytics))
            else LogDispatcher(MPFirebaseMultiPlatformModule.crashlytics)
        )
    }

    /**
     * Builds a new wrapper on each call over the app-private preferences file "clan_storage";
     * Android returns the same SharedPreferences object for the same name.
     */
    fun provideClanStorage(): ClanPreviewPrefs {
        val sharedPref = AppContextHolder.context.getSharedPreferences("clan_storage", Context.MODE_PRIVATE)
        return ClanPreviewPrefs(SharedPreferencesStore(sharedPref))
    }
}
