/*
 * Lists the two promotion kinds, serialized as the lowercase names shown.
 */
package me.dravomex.network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class UserPromotionType {
    @SerialName("coin") COIN,
    @SerialName("reward") REWARD
}
