/*
 * Alert holding rating options, encoded under the serial name give_rating as a subtype of
 * ServerAlertResponse.
 */
package me.dravomex.network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("give_rating")
data class RatingAlert(
    @SerialName("rating_options") val ratingOptions: BrideNorRatingInfo,
) : ServerAlertResponse()
