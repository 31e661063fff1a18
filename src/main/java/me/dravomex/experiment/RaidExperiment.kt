/*
 * Raid experiment variants, each keyed by the code it is stored under; Unsupported stands for any
 * unrecognised code.
 */
package me.dravomex.experiment

import experiment.ExperimentCode
import kotlinx.serialization.Serializable

@Serializable(with = RaidExperimentSerializer::class)
enum class RaidExperiment(override val experimentCode: String) : ExperimentCode {
    Old("R1"),
    Coordinator("R2"),
    Dashboard("R3"),
    /// unsupported variant serialization
    Unsupported("unsupported")
}
