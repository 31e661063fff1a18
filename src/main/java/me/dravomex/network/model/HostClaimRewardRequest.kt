/*
 * Request body carrying screenshot paths under the JSON key screenshot_paths; the list has no
 * default, so it must be given.
 */
package me.dravomex.network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class HostClaimRewardRequest(
    @SerialName("screenshot_paths") val screenshotPaths: List<String>
)
