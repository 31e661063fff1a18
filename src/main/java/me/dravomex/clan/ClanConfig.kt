/*
 * Resolves the default region for creating a clan from a remote-config JSON list of regions. It
 * picks the entry whose country code matches the user's country, else the first entry with no
 * country code, else a fixed fallback at latitude 0, longitude 0 with a 5 km radius.
 */
package me.dravomex.clan

import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json
import alert.support.CountryProvider
import app.logging2.ErrorReporter
import me.dravomex.firebase.remoteconfig.MPFirebaseRemoteConfig
import me.dravomex.network.model.ClanRegion
import ads.MessageUtils

class ClanConfig(
    val remoteConfig: MPFirebaseRemoteConfig,
    private val locationInfo: CountryProvider,
    private val crashlytics: ErrorReporter,
) {

    /**
     * Computed once per instance on first read, so remote-config changes after that are not seen;
     * an empty config string skips parsing and yields the fallback.
     */
    val defaultClanRegion: ClanRegion by lazy {
        remoteConfig.getString("clan_create_default_areas")
            .takeIf { it.isNotEmpty() }
            ?.let {
                // On a parse failure, the raw string is logged and the exception recorded, and
                // null sends the chain to the fallback region.
                try {
                    Json.decodeFromString(ListSerializer(ClanRegion.serializer()), it)
                } catch (e: Exception) {
                    MessageUtils.logMessage("Raid Counters Serialize Error Json: ", it, crashlytics)
                    crashlytics.recordError(e)

                    null
                }
            }
            ?.let {
                it.find { region -> region.countryCode == locationInfo.getCountryCode() }
                    ?: it.find { region -> region.countryCode == null }
            }
            ?: fallbackRegion
    }

    private companion object {
        val fallbackRegion =
            ClanRegion(countryCode = null, latitude = 0.0, longitude = 0.0, radiusKm = 5f, zoom = 0f)
    }
}
