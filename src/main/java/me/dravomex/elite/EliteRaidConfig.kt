/*
 * Holds the remote config and error reporter alongside one shared JSON parser.
 */
package me.dravomex.elite

import kotlinx.serialization.json.Json
import app.logging2.ErrorReporter
import me.dravomex.firebase.remoteconfig.MPFirebaseRemoteConfig

class EliteRaidConfig(
    val remoteConfig: MPFirebaseRemoteConfig,
    val firebaseCrashlytics: ErrorReporter
) {
    /**
     * Tolerates unknown keys, non-strict syntax, and values coerced to defaults.
     */
    val json: Json = Json {
        ignoreUnknownKeys = true
        isLenient = true
        coerceInputValues = true
    }
}
