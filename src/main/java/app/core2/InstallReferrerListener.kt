/*
 * Handles the result of connecting to the Play install referrer service. When setup reports OK, it
 * reads the referrer details from the client, copies all seven fields into an
 * AndroidInstallReferrer and hands that to the application's registration manager. Any throwable
 * raised while reading or saving goes to the application's crashlytics instead of escaping the
 * callback.
 */
package app.core2

import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.InstallReferrerStateListener
import me.dravomex.app.PokeRaidApplication
import me.dravomex.network.model.AndroidInstallReferrer

class InstallReferrerListener(
    val referrerClient: InstallReferrerClient,
    val application: PokeRaidApplication
) : InstallReferrerStateListener {
    override fun onInstallReferrerSetupFinished(responseCode: Int) {
        // Only OK is handled; any other response code saves nothing and reports nothing.
        when (responseCode) {
            InstallReferrerClient.InstallReferrerResponse.OK -> {
                try {
                    val response = referrerClient.installReferrer
                    response?.let {
                        application.registrationManager.saveInstallReferrer(
                            AndroidInstallReferrer(
                                it.googlePlayInstantParam,
                                it.installBeginTimestampSeconds,
                                it.installBeginTimestampServerSeconds,
                                it.installReferrer,
                                it.installVersion,
                                it.referrerClickTimestampSeconds,
                                it.referrerClickTimestampServerSeconds
                            )
                        )
                    }
                } catch (t: Throwable) {
                    application.crashlytics.recordError(t)
                }
            }
        }
    }

    override fun onInstallReferrerServiceDisconnected() {
        // not in use
    }
}
