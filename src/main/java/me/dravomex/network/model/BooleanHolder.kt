/*
 * Serializable holder for one optional flag, which is null when the field is absent.
 */
package me.dravomex.network.model

import kotlinx.serialization.Serializable

@Serializable
data class BooleanHolder(
    val enabled: Boolean? = null,
)
