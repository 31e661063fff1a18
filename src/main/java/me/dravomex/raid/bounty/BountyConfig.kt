/*
 * Turns the remote config value "bounty_json" into a stream of loaded bounty lists, re-reading the
 * key each time remoteConfig.loadingState emits. The result is always ResourceLoaded: a missing
 * value, the literal "null" or JSON that fails to decode all fall back to an empty list.
 */
package me.dravomex.raid.bounty

import app.logging2.ErrorReporter
import kotlinx.serialization.json.Json
import me.dravomex.firebase.remoteconfig.MPFirebaseRemoteConfig
import app.resource.Resource
import com.badoo.reaktive.observable.Observable as ValueStream
import com.badoo.reaktive.observable.map as mapResource

public class BountyConfig(
    private val remoteConfig: MPFirebaseRemoteConfig,
    private val firebaseCrashlytics: ErrorReporter,
) {
    val _observableBountyInformationList: ValueStream<Resource.ResourceLoaded<BountyInformationList>> =
        remoteConfig.loadingState
            .mapResource {
                val jsonString: String? = remoteConfig.getString("bounty_json").takeIf { it != "null" }
                val bountyInfoList =
                    jsonString?.let {
                        try {
                            Json.Default.decodeFromString(
                                BountyInformationList.serializer(),
                                it,
                            )
                        } catch (e: Exception) {
                            // On a decode failure, the raw JSON is logged and the exception
                            // recorded before falling back.
                            firebaseCrashlytics.logMessage("Bounty Serialize Error Json: $it")
                            firebaseCrashlytics.recordError(e)
                            null
                        }
                    }
                // For example, "{}" decodes to a list whose bounties is null, not empty, because
                // that field defaults to null.
                bountyInfoList?.let { Resource.ResourceLoaded(it) }
                    ?: Resource.ResourceLoaded(BountyInformationList(listOf()))
            }
}
