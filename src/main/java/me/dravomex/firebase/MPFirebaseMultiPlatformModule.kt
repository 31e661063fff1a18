/*
 * Lazily creates and caches shared services: remote config, analytics, an error reporter, an image
 * uploader and an ML Kit helper. Remote config, storage and mlKit all use crashlytics, so they
 * share one ErrorReporter. AppContextHolder.context must be set before remoteConfig or analytics
 * is first read.
 */
package me.dravomex.firebase

import android.content.Context
import firebase.analytics.FirebaseAnalyticsLogger
import com.google.firebase.analytics.FirebaseAnalytics
import alert.support.AndroidLogger
import app.core2.AppContextHolder
import app.core2.AppState
import app.logging2.ErrorReporter
import app.logging.LogDispatcher
import me.dravomex.firebase.remoteconfig.MPFirebaseRemoteConfig
import app.mlkit.MlKitHelper
import app.store.SharedPreferencesStore
import app.storage.ImageUploader

object MPFirebaseMultiPlatformModule {
    /**
     * AppState.isFirstLaunch is read only at first access. On first launch, logs go to
     * AndroidLogger and to a nested dispatcher over crashlytics; otherwise they go to crashlytics
     * only. The choice then lasts for the process.
     */
    val remoteConfig by lazy {
        val settings = SharedPreferencesStore(AppContextHolder.context.getSharedPreferences("remote_config", Context.MODE_PRIVATE))
        MPFirebaseRemoteConfig(
            if (AppState.isFirstLaunch) {
                // Console logging in addition to the crash reporter
                LogDispatcher(AndroidLogger(), LogDispatcher(crashlytics))
            } else {
                LogDispatcher(crashlytics)
            },
            settings
        )
    }

    val analytics by lazy {
        FirebaseAnalyticsLogger(FirebaseAnalytics.getInstance(AppContextHolder.context))
    }

    val crashlytics by lazy {
        ErrorReporter()
    }

    /** [crashlytics] under the name the showdown edit screen reads. */
    val firebaseCrashlytics get() = crashlytics

    /**
     * Makes the same logger choice as remoteConfig, made separately at its own first access.
     */
    val storage by lazy {
        ImageUploader(
            if (AppState.isFirstLaunch) {
                LogDispatcher(AndroidLogger(), LogDispatcher(crashlytics))
            } else {
                LogDispatcher(crashlytics)
            }
        )
    }

    val mlKit by lazy {
        MlKitHelper(crashlytics)
    }
}
