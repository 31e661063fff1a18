/*
 * Pairs a user id with that user's rating, decoded from the keys user_id and rate. Neither has a
 * default, so both must be present in the JSON.
 */
package me.dravomex.network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class BrideNorUserRating(
    @SerialName("user_id")
    val userId: Int,

    val rate: BrideNorUserRatingValue,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BrideNorUserRating) return false
        if (userId != other.userId) return false
        // Delegates to BrideNorUserRatingValue equality, which compares all of its fields.
        if (rate != other.rate) return false
        return true
    }

    override fun hashCode(): Int {
        var result = userId
        // Mixes the nested rating's hash into the id, so equal objects get equal hashes.
        result = 31 * result + rate.hashCode()
        return result
    }

    override fun toString(): String {
        return "BrideNorUserRating(userId=$userId, rate=$rate)"
    }
}
