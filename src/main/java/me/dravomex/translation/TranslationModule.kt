/*
 * Supplies the translation objects: one TranslationManager that is shared once first accessed, and
 * a new analytics wrapper for each call.
 */
package me.dravomex.translation

import analytics.core.AnalyticsService
import analytics.core.CompositeAnalyticsService
import android.content.Context
import core.AppModule
import analytics2.FlurryAnalytics
import alert.support.LocaleInfo
import me.dravomex.firebase.MPFirebaseMultiPlatformModule
import app.store.SharedPreferencesStore

object TranslationModule {
	/**
	 * lazy defers reading the app context and preferences until translationManager is first read,
	 * then returns that same instance.
	 */
	private val translationManagerLazy = lazy {
		TranslationManager(
			firebaseMLKit = MPFirebaseMultiPlatformModule.mlKit,
			languageProvider = LocaleInfo(),
			modelStore = SharedPreferencesStore(
				AppModule.provideContext().getSharedPreferences(
					"translation",
					Context.MODE_PRIVATE,
				)
			),
		)
	}

	val translationManager get() = translationManagerLazy.value

	/**
	 * Each call builds a new TranslationAnalytics over a CompositeAnalyticsService holding both
	 * the Firebase and Flurry services.
	 */
	fun getTranslationAnalytics() = TranslationAnalytics(
		CompositeAnalyticsService(
			availableServices = listOf<AnalyticsService>(
				MPFirebaseMultiPlatformModule.analytics,
				FlurryAnalytics(),
			)
		)
	)
}
