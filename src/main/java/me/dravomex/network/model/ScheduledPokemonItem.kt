/*
 * Carries a dex number with an optional variant. It is serializable, and parcelable for passing
 * through Android bundles.
 */
package me.dravomex.network.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
data class ScheduledPokemonItem(
    val dex: Int,
    val variant: Int? = null,
) : Parcelable
