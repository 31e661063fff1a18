/*
 * Coin screen experiment variants: C1 is a fixed singleton, while CustomCoinScreenVariant wraps
 * any other code exactly as given, so ExperimentManager keeps unknown codes rather than collapsing
 * them.
 */
package experiment

import kotlinx.serialization.Serializable
import me.dravomex.experiment.CoinExperimentSerializer

@Serializable(with = CoinExperimentSerializer::class)
sealed class CoinScreenExperiment : ExperimentCode {
    object C1Variant : CoinScreenExperiment() {
        override val experimentCode = "C1"
    }

    class CustomCoinScreenVariant(override val experimentCode: String) : CoinScreenExperiment()

    object UnsupportedCoinScreenVariant : CoinScreenExperiment() {
        override val experimentCode: String = "Unsupported"
    }
}
