/*
 * Pairs an optional move type with a flag read from the is_double key, and is Parcelable for
 * Android bundles.
 */
package me.dravomex.network.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import me.dravomex.metadata.MoveType

@Serializable
@Parcelize
data class WeaknessType(
    val type: MoveType? = null,
    @SerialName("is_double") val isDouble: Boolean = false
): Parcelable
