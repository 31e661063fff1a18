/*
 * Reads experiment assignments from a PreferenceStore, maps each stored code to its typed variant,
 * and caches a sorted, de-duplicated list of active codes that is mirrored to analytics as a user
 * property. Writes go through putExperimentValue, which stores or removes the code and then calls
 * refreshExperiments, so the cache and analytics follow every change. The coin banner and coin
 * dialog experiments are delegated properties backed by ExperimentPreference over the same store.
 * The constructor refreshes once, so the list is filled before first use.
 */
package experiment

import analytics.core.AnalyticsService as CompositeAnalyticsService
import app.core.ValueHolder
import app.store.PreferenceStore
import app.util.isValidExperimentCode
import kotlin.reflect.KClass
import kotlin.reflect.KProperty
import me.dravomex.app.FeatureFlags
import me.dravomex.experiment.RaidExperiment
import app.util.isValidExperimentCode as isExperimentCode

class ExperimentManager(
    private val featureFlags: FeatureFlags,
    private val flagStore: PreferenceStore,
    private val analytics: CompositeAnalyticsService
) {

    /**
     * Result of the last refreshExperiments call; starts empty and is only replaced there.
     */
    private val activeExperimentCodes = ValueHolder(emptyList<String>(), 1)
    /**
     * Store keys for the banner and dialog codes; the delegated properties below read and write
     * through them.
     */
    private val coinBannerPref = ExperimentPreference("coin_banner_experiment")
    private val coinDialogPref = ExperimentPreference("coin_dialog_experiment")

    var currentCoinBannerExperiment: GenericExperiment? by coinBannerPref
    var currentCoinDialogExperiment: GenericExperiment? by coinDialogPref

    init {
        refreshExperiments()
    }

    fun getActiveExperimentCodes(): List<String> = activeExperimentCodes.value

    /**
     * Unknown non-null codes map to UnsupportedAutoJoinVariant, so null only means no value is
     * stored: a stored "B7" gives UnsupportedAutoJoinVariant, a missing key gives null.
     */
    fun getAutoJoinExperiment(): AutoJoinExperiment? {
        return when (flagStore.getStringOrNull("auto_join_experiment")) {
            AutoJoinExperiment.A1Variant.experimentCode -> AutoJoinExperiment.A1Variant
            AutoJoinExperiment.A2Variant.experimentCode -> AutoJoinExperiment.A2Variant
            null -> null
            else -> AutoJoinExperiment.UnsupportedAutoJoinVariant
        }
    }

    fun getCoinScreenExperiment(): CoinScreenExperiment? {
        return when (val experimentValue = flagStore.getStringOrNull("coin_screen_experiment")) {
            CoinScreenExperiment.C1Variant.experimentCode -> CoinScreenExperiment.C1Variant
            null -> null
            else -> CoinScreenExperiment.CustomCoinScreenVariant(experimentValue)
        }
    }

    /**
     * Codes outside the three known variants give null, and a known variant can still be dropped
     * by RaidExperimentFilter depending on feature flags and first launch.
     */
    fun getRaidExperiment(): RaidExperiment? {
        val raidExperiment = when (flagStore.getStringOrNull("raid_experiment")) {
            RaidExperiment.Old.experimentCode -> RaidExperiment.Old
            RaidExperiment.Coordinator.experimentCode -> RaidExperiment.Coordinator
            RaidExperiment.Dashboard.experimentCode -> RaidExperiment.Dashboard
            else -> null
        }

        return raidExperiment?.let { RaidExperimentFilter.filterForFlags(it, featureFlags) }
    }

    /**
     * Gathers the codes of all five experiments, then drops nulls and duplicates and sorts; e.g.
     * raid null, coin "C1", banner "A1", dialog "A1", auto-join "A2" gives [A1, A2, C1].
     */
    fun refreshExperiments() {
        val activeExperimentCodeList = listOf(
            getRaidExperiment()?.experimentCode,
            getCoinScreenExperiment()?.experimentCode,
            currentCoinBannerExperiment?.experimentCode,
            currentCoinDialogExperiment?.experimentCode,
            getAutoJoinExperiment()?.experimentCode
        ).filterNotNull().distinct().sorted()
        activeExperimentCodes.value = activeExperimentCodeList

        // Report the active experiment codes to analytics
        if (getActiveExperimentCodes().isNotEmpty()) {
            // Codes are joined with no separator, so [A1, A2, C1] is reported as "A1A2C1".
            analytics.setUserProperty(
                key = "user_experience",
                value = activeExperimentCodeList.joinToString("")
            )
        } else {
            analytics.setUserProperty(
                key = "user_experience",
                value = ""
            )
            analytics.logEvent("user_experience")
        }
    }

    /**
     * A null variant removes the key instead of writing; either way the active list and analytics
     * are recomputed afterwards.
     */
    fun putExperimentValue(key: String, experimentCode: ExperimentCode?) {
        val code = experimentCode?.experimentCode
        if (code == null) {
            flagStore.remove(key)
        } else {
            // Experiment codes are always stored as strings
            val valueType: KClass<*> = String::class
            when (valueType) {
                Int::class -> flagStore.putInt(key, code as Int)
                Long::class -> flagStore.putLong(key, code as Long)
                String::class -> flagStore.putString(key, code)
                Float::class -> flagStore.putFloat(key, code as Float)
                Double::class -> flagStore.putDouble(key, code as Double)
                Boolean::class -> flagStore.putBoolean(key, code as Boolean)
                else -> throw IllegalArgumentException("Invalid type!")
            }
        }
        refreshExperiments()
    }

    /**
     * Property delegate bound to one store key; being an inner class lets it reach the manager's
     * flagStore and putExperimentValue.
     */
    inner class ExperimentPreference(val key: String) {
        /**
         * A stored code that fails isValidExperimentCode reads back as null, the same as a missing
         * key.
         */
        operator fun getValue(thisRef: Any?, property: KProperty<*>): GenericExperiment? =
            flagStore.getStringOrNull(key)
                ?.takeIf { experimentCode -> isValidExperimentCode(experimentCode) }
                ?.let { experimentCode -> GenericExperiment(experimentCode) }

        operator fun setValue(thisRef: Any?, property: KProperty<*>, value: GenericExperiment?) {
            // Writing only when the new value differs from what is read back skips needless store
            // writes and analytics updates; GenericExperiment is a data class, so the comparison
            // is by code.
            if (getValue(thisRef, property) != value) {
                // An invalid code becomes null here, so assigning it removes the key rather than
                // storing it.
                val keyToStore = value?.takeIf { experiment -> isValidExperimentCode(experiment.experimentCode) }
                putExperimentValue(key, keyToStore)
            }
        }
    }
}
