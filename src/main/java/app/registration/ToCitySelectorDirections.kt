/*
 * Describes navigation along R.id.to_city_selector carrying countryId, stateId and resultKey, none
 * of which has a default. Each read of arguments builds a new Bundle holding the two Ints and the
 * String under keys named after the fields.
 */
package app.registration

import android.os.Bundle
import androidx.navigation.NavDirections
import me.pokemate.R

public class ToCitySelectorDirections(
    public val countryId: Int,
    public val stateId: Int,
    public val resultKey: String,
) : NavDirections {
    override public val actionId: Int = R.id.to_city_selector

    override public val arguments: Bundle
        get() {
            val result = Bundle()
            result.putInt("countryId", this.countryId)
            result.putInt("stateId", this.stateId)
            result.putString("resultKey", this.resultKey)
            return result
        }

    override public fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ToCitySelectorDirections) return false
        if (this.countryId != other.countryId) return false
        if (this.stateId != other.stateId) return false
        if (this.resultKey != other.resultKey) return false
        return true
    }

    /**
     * Combines the fields with multiplier 31 and wraps on Int overflow. For example, countryId 2
     * and stateId 3 give 2·31+3 = 65, then 65·31 = 2015 plus the resultKey hash.
     */
    override public fun hashCode(): Int {
        var result = countryId
        result = 31 * result + stateId
        result = 31 * result + resultKey.hashCode()
        return result
    }

    override public fun toString(): String =
            "ToCitySelector(countryId=$countryId, stateId=$stateId, resultKey=$resultKey)"
}
