/*
 * Converts AutoJoinExperiment values to and from a bare string code for kotlinx.serialization.
 * Decoding maps a code to a variant, and encoding writes the value's experimentCode back
 * unchanged.
 */
package me.dravomex.experiment

import kotlinx.serialization.builtins.serializer
import experiment.AutoJoinExperiment
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

internal object AutoJoinExperimentSerializer : KSerializer<AutoJoinExperiment> {
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("AutoJoinExperiment") {
        element("experimentCode", String.serializer().descriptor)
    }

    override fun deserialize(decoder: Decoder): AutoJoinExperiment {
        val code = decoder.decodeString()
        // Only "A1" and "A2" are known; any other code, such as "A3", falls to
        // UnsupportedAutoJoinVariant, so unknown stored codes still decode.
        return when (code) {
            "A1" -> AutoJoinExperiment.A1Variant
            "A2" -> AutoJoinExperiment.A2Variant
            else -> { AutoJoinExperiment.UnsupportedAutoJoinVariant }
        }
    }

    override fun serialize(encoder: Encoder, value: AutoJoinExperiment) {
        encoder.encodeString(value.experimentCode)
    }
}
