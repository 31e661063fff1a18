/*
 * Describes navigation along R.id.to_state_selector carrying a required countryId and resultKey.
 * The arguments getter puts both into a fresh Bundle on each read, under keys named after the
 * fields.
 */
package app.registration

import android.os.Bundle
import androidx.navigation.NavDirections
import me.pokemate.R

public class ToStateSelectorDirections(
    public val countryId: Int,
    public val resultKey: String,
) : NavDirections {
    override public val actionId: Int = R.id.to_state_selector

    override public val arguments: Bundle
        get() {
            val result = Bundle()
            result.putInt("countryId", this.countryId)
            result.putString("resultKey", this.resultKey)
            return result
        }

    override public fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ToStateSelectorDirections) return false
        if (this.countryId != other.countryId) return false
        if (this.resultKey != other.resultKey) return false
        return true
    }

    /**
     * For countryId 4 the seed becomes 4·31 = 124, plus the resultKey hash.
     */
    override public fun hashCode(): Int {
        var result = countryId
        result = 31 * result + resultKey.hashCode()
        return result
    }

    override public fun toString(): String =
            "ToStateSelector(countryId=$countryId, resultKey=$resultKey)"
}
