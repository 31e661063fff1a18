/*
 * Converts CoinScreenExperiment values to and from a bare string code for kotlinx.serialization.
 * It writes experimentCode on encode and maps a code back to a variant on decode.
 */
package me.dravomex.experiment

import app.util.isValidExperimentCode
import kotlinx.serialization.builtins.serializer
import experiment.CoinScreenExperiment
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import app.util.isValidExperimentCode as isExperimentCode

internal object CoinExperimentSerializer : KSerializer<CoinScreenExperiment> {
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("CoinExperiment") {
        element("experimentCode", String.serializer().descriptor)
    }

    override fun deserialize(decoder: Decoder): CoinScreenExperiment {
        val code = decoder.decodeString()
        return when (code) {
            "C1" -> CoinScreenExperiment.C1Variant
            else -> {
                // A code other than "C1" becomes a CustomCoinScreenVariant carrying the raw code
                // when isValidExperimentCode accepts it, and UnsupportedCoinScreenVariant
                // otherwise. "C1" is matched first, so it never becomes a custom variant.
                if (isValidExperimentCode(code)) { CoinScreenExperiment.CustomCoinScreenVariant(code) } else { CoinScreenExperiment.UnsupportedCoinScreenVariant }
            }
        }
    }

    override fun serialize(encoder: Encoder, value: CoinScreenExperiment) {
        encoder.encodeString(value.experimentCode)
    }
}
