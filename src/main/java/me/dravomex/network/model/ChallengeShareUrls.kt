/*
 * Holds optional share links per destination, each left null when the input omits it.
 */
package me.dravomex.network.model

import kotlinx.serialization.Serializable

@Serializable
data class ChallengeShareUrls(
    val twitter: String? = null,
    val instagram: String? = null,
    val reddit: String? = null,
    val facebook: String? = null,
    val app: String? = null,
)
