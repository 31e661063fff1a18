/*
 * Reads the banner and rewarded video load strategies from remote config as JSON and decodes them
 * into AdLoadStrategy values. Each property is computed once, on first access. An empty string
 * gives null. A parse failure is logged with the raw text, reported through the error reporter,
 * and also gives null.
 */
package me.dravomex.ads.config

import app.logging2.ErrorReporter
import ads.MessageUtils
import kotlinx.serialization.json.Json
import me.dravomex.firebase.remoteconfig.MPFirebaseRemoteConfig

class AdConfig(private val remoteConfig: MPFirebaseRemoteConfig, private val crashlytics: ErrorReporter) {

    val bannerLoadStrategy: AdLoadStrategy? by lazy {
        // Because of lazy, a remote value that changes after the first read is not seen by this
        // instance.
        remoteConfig.getString("banner_load_strategy").takeIf(String::isNotEmpty)
            ?.let { serializedStrategy ->
                try {
                    Json.decodeFromString(AdLoadStrategy.serializer(), serializedStrategy)
                } catch (e: Exception) {
                    MessageUtils.logMessage("Banner ad load strategy cannot be parsed: ", serializedStrategy, crashlytics)
                    crashlytics.recordError(e)
                    null
                }
            }
    }

    val rewardedVideoLoadStrategy: AdLoadStrategy? by lazy {
        remoteConfig.getString("rewarded_video_load_strategy").takeIf(String::isNotEmpty)
            ?.let { serializedStrategy ->
                try {
                    Json.decodeFromString(AdLoadStrategy.serializer(), serializedStrategy)
                } catch (e: Exception) {
                    MessageUtils.logMessage("Rewarded video load strategy cannot be parsed: ", serializedStrategy, crashlytics)
                    crashlytics.recordError(e)
                    null
                }
            }
    }
}
