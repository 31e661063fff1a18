/*
 * Reads update targets from remote config and treats an empty string as unset. The package name
 * then falls back to AppState.deviceId, and the fallback URL to a Play Store details link built
 * from that resolved package name.
 */
package alert.core

import app.core2.AppState
import me.dravomex.firebase.remoteconfig.MPFirebaseRemoteConfig

class UpdateConfig(val firebaseRemoteConfig: MPFirebaseRemoteConfig) {
    fun getUpdatePackageName(): String =
        firebaseRemoteConfig.getString("update_package_name").ifEmpty { null } ?: AppState.deviceId

    fun getUpdateFallbackUrl(): String =
        firebaseRemoteConfig.getString("update_fallback_url").ifEmpty { null } ?: "https://play.google.com/store/apps/details?id=" + getUpdatePackageName()
}
