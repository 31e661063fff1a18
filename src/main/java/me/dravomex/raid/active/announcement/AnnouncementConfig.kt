/*
 * Turns a remote-config string into an optional AnnouncementInformation stream. Missing, literal
 * "null" or undecodable JSON each map to null, which the banner treats as no announcement.
 */
package me.dravomex.raid.active.announcement

import app.logging2.ErrorReporter
import com.badoo.reaktive.observable.Observable
import com.badoo.reaktive.observable.distinctUntilChanged
import com.badoo.reaktive.observable.map
import ads.MessageUtils
import kotlinx.serialization.json.Json
import me.dravomex.firebase.remoteconfig.MPFirebaseRemoteConfig

class AnnouncementConfig(
    private val remoteConfig: MPFirebaseRemoteConfig,
    private val firebaseCrashlytics: ErrorReporter,
) {

    /**
     * Runs again on every loadingState emission, ignoring the emitted value and re-reading the
     * key. distinctUntilChanged uses data-class equality to drop identical repeats.
     */
    val observableInformation: Observable<AnnouncementInformation?> = remoteConfig.loadingState.map {
        val json = remoteConfig.getString("banner_announcement_json").takeIf { it != "null" }
        if (json != null) {
            try {
                Json.decodeFromString<AnnouncementInformation>(
                    json
                )
            } catch (e: Exception) {
                // This also covers unknown keys, because the default Json configuration rejects
                // them. The raw text is logged and the error is recorded, and null is then emitted
                // instead of failing the stream.
                MessageUtils.logMessage("Announcement Banner Serialize Error Json: ", json, firebaseCrashlytics)
                firebaseCrashlytics.recordError(e)
                null
            }
        } else {
            null
        }
    }.distinctUntilChanged()
}
