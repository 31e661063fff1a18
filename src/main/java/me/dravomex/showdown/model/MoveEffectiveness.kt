/*
 * Three-valued rating decoded from the JSON strings not_very, normal and super.
 */
package me.dravomex.showdown.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class MoveEffectiveness {
    @SerialName("not_very")
    NotVery,
    @SerialName("normal")
    Normal,
    @SerialName("super")
    Super,
}
