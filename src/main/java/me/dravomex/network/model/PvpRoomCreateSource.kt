/*
 * Lists the two ways a PvP room can be created, serialized as lowercase strings.
 */
package me.dravomex.network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class PvpRoomCreateSource {
    @SerialName("coin")
    Coin,

    @SerialName("ads")
    Ads,
}
