/*
 * Gates a raid experiment variant on the raid coordinator feature flag and AppState.isFirstLaunch,
 * returning the variant unchanged when allowed and null otherwise.
 */
package experiment

import app.core2.AppState
import me.dravomex.app.FeatureFlags
import me.dravomex.experiment.RaidExperiment

object RaidExperimentFilter {
    fun filterForFlags(
        experiment: RaidExperiment,
        featureFlags: FeatureFlags
    ): RaidExperiment? {
        return when (experiment) {
            // Old passes if either condition holds; Coordinator needs only the flag, and Dashboard
            // needs only first launch.
            RaidExperiment.Old -> if (featureFlags.isRaidCoordinatorEnabled() || AppState.isFirstLaunch) {
                experiment
            } else {
                null
            }

            RaidExperiment.Coordinator -> if (featureFlags.isRaidCoordinatorEnabled()) experiment else null
            RaidExperiment.Dashboard -> if (AppState.isFirstLaunch) experiment else null
            else -> null
        }
    }
}
