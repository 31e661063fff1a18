/*
 * Navigation action to the city selector, carrying a country id, a state id and a result key. Each
 * read of arguments builds a fresh Bundle with those three values under keys of the same names.
 * equals and hashCode use exactly these three fields.
 */
package app.navigation6

import android.os.Bundle
import androidx.navigation.NavDirections
import me.pokemate.R

class ToCitySelectorDirections(
    val countryId: Int,
    val stateId: Int,
    val resultKey: String
) : NavDirections {

    /**
     * A new Bundle is built on every read, so a caller can change it without affecting later
     * reads.
     */
    override val arguments: Bundle
        get() {
            val result = Bundle()
            result.putInt("countryId", this.countryId)
            result.putInt("stateId", this.stateId)
            result.putString("resultKey", this.resultKey)
            return result
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ToCitySelectorDirections) return false
        if (countryId != other.countryId) return false
        if (stateId != other.stateId) return false
        if (resultKey != other.resultKey) return false

        return true
    }

    override val actionId: Int
        get() = R.id.to_city_selector

    /**
     * Combines the fields with the multiplier 31. countryId 2 and stateId 3 give 31 * 2 + 3 = 65
     * before the key's hash is mixed in. Collisions are possible, but equals still compares all
     * three fields.
     */
    override fun hashCode(): Int {
        var result = countryId
        result = 31 * result + stateId
        result = 31 * result + resultKey.hashCode()
        return result
    }

    override fun toString(): String {
        return "ToCitySelector(countryId=$countryId, stateId=$stateId, resultKey=$resultKey)"
    }
}
