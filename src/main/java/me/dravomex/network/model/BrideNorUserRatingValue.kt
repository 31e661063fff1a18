/*
 * Holds one rating: a required numeric value plus an optional tip amount, message and text, with
 * the tip_amount key mapped to tipAmount. The nullable fields have no defaults, so under the
 * default Json settings their keys must be present, even if they are null. Equality, hashing and
 * the text form cover all four fields.
 */
package me.dravomex.network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class BrideNorUserRatingValue(
    val value: Int,

    @SerialName("tip_amount")
    val tipAmount: Int?,

    val message: Int?,
    val text: String?,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BrideNorUserRatingValue) return false
        if (value != other.value) return false
        if (tipAmount != other.tipAmount) return false
        if (message != other.message) return false
        if (text != other.text) return false
        return true
    }

    override fun hashCode(): Int {
        var result = value
        // Each null field adds 0. For example, value 5 with everything else null gives 5, then
        // 155, 4805, and finally 148955.
        result = 31 * result + (tipAmount?.hashCode() ?: 0)
        result = 31 * result + (message?.hashCode() ?: 0)
        result = 31 * result + (text?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return buildString {
            append("BrideNorUserRatingValue(")
            append("value=")
            append(value)
            append(", ")
            append("tipAmount=")
            append(tipAmount)
            append(", ")
            append("message=")
            append(message)
            append(", ")
            append("text=")
            // A null field is printed as the word null.
            append(text)
            append(')')
        }
    }
}
