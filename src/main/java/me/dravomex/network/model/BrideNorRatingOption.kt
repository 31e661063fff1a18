package me.dravomex.network.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * One reason a rater can pick for a star rating; some ask for free text as well.
 */
@Parcelize
@Serializable
data class BrideNorRatingOption(
    @JvmField val id: Int? = null,
    @JvmField val label: String? = null,
    @SerialName("has_text_field") val hasTextField: Boolean? = null
) : Parcelable
