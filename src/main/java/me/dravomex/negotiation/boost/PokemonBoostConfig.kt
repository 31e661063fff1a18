/*
 * Supplies the boost cost table, read from the remote config key "pokemon_boost_cost" as a JSON
 * list of integers and parsed on first access. When parsing fails, the raw string and the
 * exception are reported and the bundled default costs are used instead.
 */
package me.dravomex.negotiation.boost

import app.logging2.ErrorReporter
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.Json
import me.dravomex.firebase.remoteconfig.MPFirebaseRemoteConfig
import app.remoteconfig.RemoteConfigDefaults

class PokemonBoostConfig(
    private val remoteConfig: MPFirebaseRemoteConfig,
    private val firebaseCrashlytics: ErrorReporter
) {

    private val boostCostList = lazy {
        val serializedJson = remoteConfig.getString("pokemon_boost_cost")
        try {
            val json = Json.decodeFromString(ListSerializer(Int.serializer()), serializedJson)


            json.toIntArray()
        } catch (e: Exception) {
            firebaseCrashlytics.logMessage("Pokemon Boost Cost Serialize Error Json: $serializedJson")
            firebaseCrashlytics.recordError(e)

            // Fall back to the bundled costs when the remote value can't be parsed
            RemoteConfigDefaults.POKEMON_BOOST_COSTS
        }
    }

    /**
     * Delegating to the Lazy means the remote value is read and parsed at most once per instance,
     * so later remote config updates don't reach an existing config object.
     */
    val boostCosts by boostCostList

}
