package me.dravomex.network.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The reasons and tip choices offered for one star rating.
 */
@Parcelize
@Serializable
data class BrideNorRatingOptions(
    val rating: Int = 0,
    @SerialName("rating_options") val ratingOptions: List<BrideNorRatingOption>? = null,
    @SerialName("tip_options") val tipOptions: BrideNorTipOptions? = null
) : Parcelable
