/*
 * Wraps a FirebaseRemoteConfig instance that is created lazily, and gives typed getters over it.
 * The first read through any getter runs the lazy block, which picks a fetch interval from stored
 * preferences and app state. It then hands the interval to fetchConfig, which applies the settings
 * asynchronously and attaches RemoteConfigCallback.
 */
package me.dravomex.firebase.remoteconfig

import com.google.android.gms.tasks.OnCompleteListener
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import app.remoteconfig.RemoteConfigCallback
import app.core2.AppState
import app.logging.Logger2
import app.state.AtomicObservableValue
import app.state.ObservableValue
import app.store.PreferenceStore

class MPFirebaseRemoteConfig(val logger: Logger2, val prefs: PreferenceStore) {
    /**
     * Runs once, on first access to remoteConfig. A zero interval asks for fresh values, while
     * 3600 seconds lets cached values stand.
     */
    val remoteConfigDelegate = lazy {
        val remoteConfig = FirebaseRemoteConfig.getInstance()

        if (prefs.getBoolean("force_refresh", false)) {
            // The flag is cleared before fetching, so a forced refresh happens for one
            // initialization only.
            prefs.putBoolean("force_refresh", false)
            fetchConfig(remoteConfig, 0)
        } else if (AppState.isFirstLaunch || AppState.sessionCount != prefs.getIntOrNull("app_version")) {
            fetchConfig(remoteConfig, 0)
        } else {
            // The cached config is reused for up to an hour while the stored app version is unchanged
            fetchConfig(remoteConfig, 60 * 60)
        }

        remoteConfig
    }
    val remoteConfig by remoteConfigDelegate

    val loadingState: ObservableValue<Boolean> =
        AtomicObservableValue(false)

    fun getBoolean(key: String): Boolean {
        return remoteConfig.getBoolean(key)
    }

    fun getDouble(key: String): Double {
        return remoteConfig.getDouble(key)
    }

    fun getInt(key: String): Int {
        // Narrows the long to an Int, so large values wrap. For example, 4294967297 becomes 1.
        return remoteConfig.getLong(key).toInt()
    }

    fun getLong(key: String): Long {
        return remoteConfig.getLong(key)
    }

    fun getString(key: String): String {
        return remoteConfig.getString(key)
    }

    /** Null when the key has no numeric value. */
    fun getLongOrNull(key: String): Long? = remoteConfig.getString(key).toLongOrNull()

    /**
     * The parsed long is narrowed with toInt, so values outside the Int range wrap instead of
     * becoming null.
     */
    fun getIntOrNull(key: String): Int? = getLongOrNull(key)?.toInt()

    @Suppress("UNCHECKED_CAST")
    fun fetchConfig(remoteConfig: FirebaseRemoteConfig, minimumFetchIntervalInSeconds: Long) {
        logger.debug("RemoteConfig", "Updating remote config with $minimumFetchIntervalInSeconds cache", null)

        val settings = FirebaseRemoteConfigSettings.Builder()
            .setMinimumFetchIntervalInSeconds(minimumFetchIntervalInSeconds)

        // The settings apply asynchronously. This method returns before the callback runs.
        remoteConfig.setConfigSettingsAsync(settings.build())
                        .addOnCompleteListener(RemoteConfigCallback(remoteConfig, this) as OnCompleteListener<Void>)
    }
}
