/*
 * Lists weather conditions keyed by snake_case JSON strings; Parcelable lets a value travel in
 * Android bundles.
 */
package me.dravomex.network.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@Parcelize
enum class Weather: Parcelable {

    @SerialName("cloudy")
    Cloudy,

    /**
     * Decoding matches only the SerialName, so this constant's Kotlin spelling never affects the
     * JSON.
     */
    @SerialName("partly_cloudy")
    PartyCloudy,

    @SerialName("clear_sunny")
    ClearSunny,

    @SerialName("rain")
    Rain,

    @SerialName("snow")
    Snow,

    @SerialName("fog")
    Fog,

    @SerialName("windy")
    Windy,

    @SerialName("extreme")
    Extreme,

    @SerialName("unknown")
    Unknown
}
