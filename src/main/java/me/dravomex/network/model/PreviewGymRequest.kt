/*
 * Request body holding the single URL that a gym preview is asked for.
 */
package me.dravomex.network.model

import kotlinx.serialization.Serializable

@Serializable
data class PreviewGymRequest(
    val url: String,
)
