/*
 * Holds a variant's id, name and optional name modifier (serialized as "name_modifier"), both
 * kotlinx-serializable and Android-parcelable.
 */
package me.dravomex.metadata

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
data class PokemonVariant(
    val id: Int,
    val name: String,
    @SerialName("name_modifier") val nameModifier: NameModifier? = null,
) : Parcelable
