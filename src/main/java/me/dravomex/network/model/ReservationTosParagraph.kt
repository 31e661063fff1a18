/*
 * Holds one titled section of terms text; both fields may be absent and then decode as null.
 */
package me.dravomex.network.model

import kotlinx.serialization.Serializable

@Serializable
data class ReservationTosParagraph(
    val title: String? = null,
    val content: String? = null,
)
