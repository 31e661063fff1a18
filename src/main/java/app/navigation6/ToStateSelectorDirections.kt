/*
 * Navigation action to the state selector, carrying a country id and a result key. Each read of
 * arguments builds a fresh Bundle with those values under keys of the same names. equals and
 * hashCode use both fields.
 */
package app.navigation6

import android.os.Bundle
import androidx.navigation.NavDirections
import me.pokemate.R

class ToStateSelectorDirections(
    val countryId: Int,
    val resultKey: String
) : NavDirections {

    override val arguments: Bundle
        get() {
            val result = Bundle()
            result.putInt("countryId", this.countryId)
            result.putString("resultKey", this.resultKey)
            return result
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ToStateSelectorDirections) return false
        if (countryId != other.countryId) return false
        if (resultKey != other.resultKey) return false

        return true
    }

    override val actionId: Int
        get() = R.id.to_state_selector

    override fun hashCode(): Int {
        // With countryId 7, the hash is 31 * 7 = 217 plus the key's hash.
        var result = countryId
        result = 31 * result + resultKey.hashCode()
        return result
    }

    override fun toString(): String {
        return "ToStateSelector(countryId=$countryId, resultKey=$resultKey)"
    }
}
