/*
 * For PriveZo, it compares the remote update_latest_version against AppState.sessionCount. When
 * the remote value is larger, it emits an ItemAlert built from remote config and updateConfig;
 * otherwise it fails with SkipAlert. The item text comes from update_message when that is not
 * blank, or from the f1 string resource. The package name and fallback URL are taken from
 * updateConfig at emission time.
 */
package alert.core

import app.core2.AppState
import me.dravomex.alert.Alert
import me.dravomex.alert.AlertManager
import me.dravomex.app.App
import dev.icerock.moko.resources.StringResource
import dev.icerock.moko.resources.desc.Raw
import dev.icerock.moko.resources.desc.Resource
import dev.icerock.moko.resources.desc.StringDesc
import me.pokemate.R
import com.badoo.reaktive.single.Single
import com.badoo.reaktive.single.SingleObserver
import com.badoo.reaktive.utils.handleReaktiveError

internal class UpdateAlertSource(private val alertManager: AlertManager) : Single<Alert> {
    override fun subscribe(observer: SingleObserver<Alert>) {
        val parent = UpdateAlertObserver(observer)
        // The subscriber gets the disposable before remote config is read.
        observer.onSubscribe(parent)
        try {
            // Only PriveZo, and only when update_latest_version exceeds sessionCount: 12 against
            // 10 shows it. A value of 0 or less falls back to sessionCount, so the comparison
            // fails and the alert is skipped.
            if (AppState.currentApp == App.PriveZo && (alertManager.updateConfig.firebaseRemoteConfig.getLong("update_latest_version").takeIf { it > 0 }?.toInt() ?: AppState.sessionCount) > AppState.sessionCount) {
                parent.onSuccess(
                        Alert.ItemAlert(
                                item = alertManager.updateConfig.firebaseRemoteConfig.getString("update_message").takeUnless {
                                    // A blank configured message gives way to the f1 fallback
                                    // text.
                                    it.isBlank()
                                }?.let {
                                    // A non-blank message is wrapped as raw text, not looked up as
                                    // a resource.
                                    StringDesc.Raw(it)
                                } ?: StringDesc.Resource(StringResource(R.string.f1)),
                                packageName = alertManager.updateConfig.getUpdatePackageName(),
                                fallbackUrl = alertManager.updateConfig.getUpdateFallbackUrl()
                        )
                )
            } else {
                // Reached for any other app, or when the configured version is not greater than
                // sessionCount.
                parent.onError(AlertManager.SkipAlert("shouldShowUpdateAlert: Not PriveZo or already the latest version", null))
            }
        } catch (t: Throwable) {
            // Errors from remote config or updateConfig lookups are passed to the parent's
            // onError.
            handleReaktiveError(t) { parent.onError(it) }
        }
    }
}
