/*
 * Request body carrying an integer rating and free-text feedback, both required when decoding.
 */
package me.dravomex.network.model

import kotlinx.serialization.Serializable

@Serializable
data class FeedbackRequest(
    val rating: Int,
    val feedback: String
)
