/*
 * Models a counter entry that decodes from JSON and travels between Android components as a
 * Parcelable.
 */
package me.dravomex.network.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field defaults to null, so absent JSON keys still decode.
 */
@Parcelize
@Serializable
data class CounterInformation(
    val dex: Int? = null,
    val variant: Int? = null,
    @SerialName("counter_string")
    val counterString: String? = null,
    @SerialName("weakness_types")
    val weaknessTypes: List<WeaknessType>? = null
): Parcelable
