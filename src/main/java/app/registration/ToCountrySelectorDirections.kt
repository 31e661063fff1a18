/*
 * Describes navigation along R.id.to_country_selector carrying a Mode and a resultKey. The
 * arguments getter builds a new Bundle on each read, storing mode by whichever serialization Mode
 * supports and resultKey as a String. equals and hashCode combine both values.
 */
package app.registration

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import me.dravomex.geo.CountrySelectorViewModel.Mode
import me.pokemate.R
import java.io.Serializable

public class ToCountrySelectorDirections(
    public val mode: Mode,
    public val resultKey: String,
) : NavDirections {
    override public val actionId: Int = R.id.to_country_selector

    override public val arguments: Bundle
        get() {
            val result = Bundle()
            // The test is on the Mode class, so it picks the same branch on every read. Parcelable
            // wins over Serializable, and a Mode implementing neither makes arguments throw before
            // resultKey is written.
            if (Parcelable::class.java.isAssignableFrom(Mode::class.java)) {
                result.putParcelable("mode", this.mode as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(Mode::class.java)) {
                result.putSerializable("mode", this.mode as Serializable)
            } else {
                throw UnsupportedOperationException(Mode::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            result.putString("resultKey", this.resultKey)
            return result
        }

    override public fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ToCountrySelectorDirections) return false
        if (this.mode != other.mode) return false
        if (this.resultKey != other.resultKey) return false
        return true
    }

    override public fun hashCode(): Int {
        var result = mode.hashCode()
        result = 31 * result + resultKey.hashCode()
        return result
    }

    override public fun toString(): String = "ToCountrySelector(mode=$mode, resultKey=$resultKey)"
}
