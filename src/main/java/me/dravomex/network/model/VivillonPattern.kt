/*
 * Maps each wing-pattern string in JSON to an enum constant and back. With default decoder
 * settings, a string not listed here makes decoding fail instead of yielding a value.
 */
package me.dravomex.network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Vivillon wing patterns, serialized by their snake_case names.
 */
@Serializable
enum class VivillonPattern {
    @SerialName("archipelago") Archipelago,
    @SerialName("continental") Continental,
    @SerialName("elegant") Elegant,
    @SerialName("garden") Garden,
    /**
     * Multi-word constants keep Kotlin casing while the wire form uses underscores, so renaming a
     * constant leaves the JSON unchanged.
     */
    @SerialName("high_plains") HighPlains,
    @SerialName("icy_snow") IcySnow,
    @SerialName("jungle") Jungle,
    @SerialName("marine") Marine,
    @SerialName("meadow") Meadow,
    @SerialName("modern") Modern,
    @SerialName("monsoon") Monsoon,
    @SerialName("ocean") Ocean,
    @SerialName("polar") Polar,
    @SerialName("river") River,
    @SerialName("sandstorm") Sandstorm,
    @SerialName("savanna") Savanna,
    @SerialName("sun") Sun,
    @SerialName("tundra") Tundra,
    @SerialName("poke_ball") PokeBall,
    @SerialName("fancy") Fancy
}
