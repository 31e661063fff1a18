/*
 * Holds tip settings decoded from JSON by kotlinx.serialization, with each snake_case key mapped
 * to a property and every key optional because each property has a default. It is also Parcelable,
 * so it can be passed in an Android Bundle or Intent. Equality, hashing and the text form are
 * written by hand over all four properties, so they behave like those of a data class.
 */
package me.dravomex.network.model

import android.os.Parcelable

import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
class BrideNorTipOptions(

    @SerialName("default_tip_amount")
    val defaultTipAmount: Int = 0,
    @SerialName("custom_tip_enabled")
    val isCustomTipEnabled: Boolean = false,
    @SerialName("max_custom_tip_amount")
    val maxCustomTipAmount: Int? = null,
    @SerialName("tip_values")
    val values: List<BrideNorTipOption>? = null,

): Parcelable {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BrideNorTipOptions) return false
        if (defaultTipAmount != other.defaultTipAmount) return false
        if (isCustomTipEnabled != other.isCustomTipEnabled) return false
        if (maxCustomTipAmount != other.maxCustomTipAmount) return false
        // List equality compares elements in order, so it relies on BrideNorTipOption's own
        // equals; two null lists count as equal.
        if (values != other.values) return false
        return true
    }

    override fun hashCode(): Int {
        var result = defaultTipAmount
        // Booleans add 1 or 0 and nulls add 0, so an instance with all defaults hashes to 0: it
        // starts at 0, then takes 31*0+0 at each step.
        result = 31 * result + (if (isCustomTipEnabled) 1 else 0)
        result = 31 * result + (maxCustomTipAmount?.hashCode() ?: 0)
        result = 31 * result + (values?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return buildString {
            append("BrideNorTipOptions(")
            append("defaultTipAmount=")
            append(defaultTipAmount)
            append(", ")
            append("isCustomTipEnabled=")
            append(isCustomTipEnabled)
            append(", ")
            append("maxCustomTipAmount=")
            append(maxCustomTipAmount)
            append(", ")
            append("values=")
            append(values)
            append(')')
        }
    }
}
