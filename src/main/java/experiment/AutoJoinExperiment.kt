/*
 * Closed set of auto-join experiment variants, each a singleton carrying its code, with
 * serialization handled by AutoJoinExperimentSerializer.
 */
package experiment

import kotlinx.serialization.Serializable
import me.dravomex.experiment.AutoJoinExperimentSerializer

@Serializable(with = AutoJoinExperimentSerializer::class)
sealed class AutoJoinExperiment : ExperimentCode {
    object A1Variant : AutoJoinExperiment() {
        override val experimentCode: String = "A1"
    }

    object A2Variant : AutoJoinExperiment() {
        override val experimentCode: String = "A2"
    }

    /**
     * ExperimentManager returns this for any stored code that is neither A1 nor A2.
     */
    object UnsupportedAutoJoinVariant : AutoJoinExperiment() {
        override val experimentCode: String = "Unsupported"
    }
}
