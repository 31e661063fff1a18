/*
 * Records whether the host was rated and the rating given, decoded from the JSON keys host_rated
 * and rate, both nullable and defaulting to null. Equality and hashing compare the two fields by
 * value.
 */
package me.dravomex.network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class HostRateInfo(
    @SerialName("host_rated")
    val isHostRated: Boolean? = null,
    @SerialName("rate")
    val givenRating: Int? = null
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is HostRateInfo) return false

        if (this.isHostRated != other.isHostRated) return false
        if (this.givenRating != other.givenRating) {
            return false
        }

        return true
    }

    override fun hashCode(): Int {
        // The flag hashes through Boolean.hashCode, which is 1231 for true, so true with rating 4
        // gives 31*1231+4 = 38165.
        var result = isHostRated?.hashCode() ?: 0
        result = 31 * result + (givenRating?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "HostRateInfo(" +
            "isHostRated=$isHostRated, " +
            "givenRating=$givenRating" +
        ")"
    }
}
