/*
 * Builds the auth objects from process-wide state. The AuthManager is created once, on first
 * access, and every repository and registration manager made here shares it. AppState.currentApp
 * and AppContextHolder.context must therefore be set before anything reads authManager. The other
 * factory methods build new objects on each call.
 */
package me.dravomex.auth

import analytics.core.CompositeAnalyticsService
import android.content.Context
import app.core2.AppContextHolder
import app.core2.AppState
import auth.AuthManager
import authdata.AuthRepository
import events.EventSender
import me.dravomex.app.App
import me.dravomex.auth.login.LoginAnalytics
import me.dravomex.firebase.MPFirebaseMultiPlatformModule
import network.NetworkFactory
import alert.support.AndroidDateFormatter as AndroidTimeInfoProvider
import alert.support.LocaleInfo as AndroidLocaleProvider
import platform.PreferenceStoreFactory
import app.store.SharedPreferencesStore
import analytics2.FlurryAnalytics

object AuthModule {

	/**
	 * The lazy block runs at most once, and its choice of stores is fixed by the app current at
	 * that moment.
	 */
	val authManagerLazy: Lazy<AuthManager> = lazy {
		// PriveZo keeps auth manager, auth and FCM data in separate stores
		if (AppState.currentApp == App.PriveZo) {
			val authManagerPreferenceStore = PreferenceStoreFactory.create("AuthModule")
			val authPreferenceStore = PreferenceStoreFactory.create("auth")
			val fcmPreferenceStore = PreferenceStoreFactory.create("FCM")
			AuthManager(authManagerPreferenceStore, authPreferenceStore, fcmPreferenceStore)
		} else {
			// Outside PriveZo one SharedPreferences file backs the manager, and null is passed for
			// the auth and FCM stores.
			val authManagerPreferenceStore = AppContextHolder.context.getSharedPreferences("AuthModule", Context.MODE_PRIVATE)
			AuthManager(SharedPreferencesStore(authManagerPreferenceStore), null, null)
		}

	}

	/**
	 * Delegating to the public Lazy also lets isInitialized() be checked without creating the
	 * manager.
	 */
	val authManager: AuthManager by authManagerLazy

	/** The auth manager, in the call form some screens use. */
	@JvmName("authManagerOf")
	fun getAuthManager(): AuthManager = authManager

	/**
	 * Each call asks NetworkFactory for a trade service again, while every repository shares the
	 * single authManager.
	 */
	fun createAuthRepository(): AuthRepository =
		AuthRepository(
			NetworkFactory.createTradeService(),
			authManager
		)

	/**
	 * The composite service gets its own FlurryAnalytics instance, separate from the one passed as
	 * the second argument.
	 */
	fun createLoginAnalytics(): LoginAnalytics =
		LoginAnalytics(
			MPFirebaseMultiPlatformModule.analytics, FlurryAnalytics(),
			EventSender(2),
			CompositeAnalyticsService(listOf(MPFirebaseMultiPlatformModule.analytics, FlurryAnalytics()))
		)

	fun createRegistrationManager(): RegistrationManager {
		// Builds a fresh repository, which still wraps the shared authManager.
		val authRepository = createAuthRepository()
		// Same "AuthModule" preferences file that AuthManager uses outside PriveZo.
		val preferences = AppContextHolder.context.getSharedPreferences("AuthModule", Context.MODE_PRIVATE)
		return RegistrationManager(
			SharedPreferencesStore(preferences),
			authRepository,
			AndroidLocaleProvider(),
			AndroidTimeInfoProvider(AppContextHolder.context),
			MPFirebaseMultiPlatformModule.crashlytics,
			FlurryAnalytics()
		)
	}
}
