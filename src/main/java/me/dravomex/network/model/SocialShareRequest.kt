/*
 * A request body with only the url to share, encoded as a "url" key.
 */
package me.dravomex.network.model

import kotlinx.serialization.Serializable

@Serializable
data class SocialShareRequest(
    val url: String
)
