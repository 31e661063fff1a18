package me.dravomex.metadata

import app.logging2.ErrorReporter
import kotlinx.serialization.json.Json
import me.dravomex.firebase.remoteconfig.MPFirebaseRemoteConfig

/**
 * What the metadata readers share: the remote config the lists are read from, the error reporter
 * a value that can't be parsed goes to, and the Json configured by MetadataJsonConfig.
 */
class MetadataConfig(
    val remoteConfig: MPFirebaseRemoteConfig,
    errorReporter: ErrorReporter,
) {
    val crashlytics: ErrorReporter = errorReporter

    val json: Json = Json(builderAction = MetadataJsonConfig.jsonConfig)
}
