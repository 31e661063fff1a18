/*
 * Reads raid settings from a remote config store in three ways. Streams re-read a key each time
 * loadingState emits and drop repeated values. Some values are read once, at construction or on
 * first use. Getters read the key on every call and so see the latest config. A malformed counters
 * JSON is reported to the ErrorReporter and returned as null.
 */
package me.dravomex.raid

import com.badoo.reaktive.observable.Observable as v0_2
import com.badoo.reaktive.observable.distinctUntilChanged
import com.badoo.reaktive.observable.map
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json
import app.logging2.ErrorReporter
import me.dravomex.firebase.remoteconfig.MPFirebaseRemoteConfig
import me.dravomex.network.model.CounterInformation

class RaidConfig(
    val remoteConfig: MPFirebaseRemoteConfig,
    val firebaseCrashlytics: ErrorReporter,
) {
    /**
     * loadingState only triggers a re-read, and its emitted value is ignored. distinctUntilChanged
     * keeps subscribers from seeing the same flag twice in a row.
     */
    val autoJoinAdsEnabled: v0_2<Boolean> =
        remoteConfig.loadingState.map { remoteConfig.getBoolean("auto_join_ads_enabled") }
            .distinctUntilChanged()

    val autoJoinMessageDescription: v0_2<String?> =
        remoteConfig.loadingState.map {
            // A config value of the literal string "null" becomes a Kotlin null.
            remoteConfig.getString("raid_auto_join_message_description").takeIf { it != "null" }
        }
            .distinctUntilChanged()
    val autoJoinMessageTitle: v0_2<String?> =
        remoteConfig.loadingState.map {
            remoteConfig.getString("raid_auto_join_message_title").takeIf { it != "null" }
        }
            .distinctUntilChanged()
    /**
     * Read once when RaidConfig is built; later config updates do not change it.
     */
    val batchInviteUrl: String = remoteConfig.getString("pokeraid_2_batch_invite_url")
    /**
     * Read on first access to value, then cached for this instance.
     */
    val dexSimilarityThreshold: Lazy<Double> = lazy {
        remoteConfig.getDouble("raid_recognition_dex_threshold")
    }

    fun getRaidAutoJoinCoinAmount(): Int {
        return remoteConfig.getInt("raid_auto_join_coin_amount")
    }

    fun getGuestStateCountdownSeconds(): Long {
        return remoteConfig.getLong("guest_state_countdown_seconds_normal")
    }

    /**
     * Returns null both when the key holds "null" and when decoding fails. The default Json
     * rejects unknown keys, so one extra field makes the whole list null. The list is decoded
     * again on each call.
     */
    fun getRaidCounters(): List<CounterInformation>? {
        return remoteConfig.getString("raid_counters_json").takeIf { it != "null" }?.let { countersJson ->
            try {
                Json.decodeFromString(ListSerializer(CounterInformation.serializer()), countersJson)
            } catch (e: Exception) {
                // The raw JSON is logged before the error, so the report shows what failed to
                // parse.
                firebaseCrashlytics.logMessage("Raid Counters Serialize Error Json: $countersJson")
                firebaseCrashlytics.recordError(e)
                null
            }
        }
    }

    fun getRemoteTrainersLimit(): Int {
        return remoteConfig.getInt("raid_remote_trainers_limit")
    }

    fun getRoomBoostRaidCost(): Int {
        return remoteConfig.getInt("room_boost_raid_cost")
    }

    fun getTrainerInviteLimit(): Int {
        return remoteConfig.getInt("raid_trainer_invite_limit")
    }

    fun isMegaLegendaryEnabled(): Boolean {
        return remoteConfig.getBoolean("mega_legendary_enabled")
    }

    fun isPrimalEnabled(): Boolean {
        return remoteConfig.getBoolean("primal_enabled")
    }

    // Seconds after joining from which a guest still adding the host counts as late
    fun lateGuestThresholdSeconds(): Long {
        return remoteConfig.getLong("late_guest_threshold_seconds")
    }
}
