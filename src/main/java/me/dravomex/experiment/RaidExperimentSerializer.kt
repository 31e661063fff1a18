/*
 * Converts RaidExperiment values to and from their bare string code for kotlinx.serialization.
 */
package me.dravomex.experiment

import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

internal object RaidExperimentSerializer : KSerializer<RaidExperiment> {
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("RaidExperiment") {
        element("experimentCode", String.serializer().descriptor)
    }

    override fun deserialize(decoder: Decoder): RaidExperiment {
        val code = decoder.decodeString()
        // Looks the code up among all enum entries, so an unknown code like "R9" gives
        // Unsupported. Because Unsupported's own code "unsupported" is also listed, it decodes
        // back to Unsupported too.
        return RaidExperiment.values().firstOrNull { it.experimentCode == code } ?: RaidExperiment.Unsupported
    }

    override fun serialize(encoder: Encoder, value: RaidExperiment) {
        encoder.encodeString(value.experimentCode)
    }
}
