/*
 * Serializable shape of a promotion's intro dialog: an optional title defaulting to null, a
 * required message, and button labels read from snake_case keys.
 */
package me.dravomex.alert.promotion

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import me.dravomex.metadata.LocalizedResource

@Serializable
data class InHousePromotionIntroModel(
    val title: LocalizedResource? = null,
    val message: LocalizedResource,
    @SerialName("positive_button") val positiveButton: LocalizedResource,
    @SerialName("negative_button") val negativeButton: LocalizedResource,
)
