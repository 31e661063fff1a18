/*
 * Navigation action to the country selector, carrying a Mode and a result key. Each read of
 * arguments builds a fresh Bundle and stores the mode in whatever form its class supports, plus
 * the key as a string. equals and hashCode use both fields.
 */
package app.navigation6

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import me.dravomex.geo.CountrySelectorViewModel
import me.pokemate.R
import java.io.Serializable

class ToCountrySelectorDirections(
    val mode: CountrySelectorViewModel.Mode,
    val resultKey: String
) : NavDirections {

    override val arguments: Bundle
        get() {
            val result = Bundle()
            // The check runs on Mode's class at runtime. Parcelable is tried first, then
            // Serializable; Kotlin enums qualify as Serializable through java.lang.Enum. If
            // neither applies, reading arguments throws UnsupportedOperationException rather than
            // building an incomplete Bundle.
            if (Parcelable::class.java.isAssignableFrom(CountrySelectorViewModel.Mode::class.java)) {
                result.putParcelable("mode", this.mode as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(CountrySelectorViewModel.Mode::class.java)) {
                result.putSerializable("mode", this.mode as Serializable)
            } else {
                throw UnsupportedOperationException(CountrySelectorViewModel.Mode::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }

            result.putString("resultKey", this.resultKey)
            return result
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ToCountrySelectorDirections) return false
        if (mode != other.mode) return false
        if (resultKey != other.resultKey) return false

        return true
    }

    override val actionId: Int
        get() = R.id.to_country_selector

    override fun hashCode(): Int {
        var result = mode.hashCode()
        result = 31 * result + resultKey.hashCode()
        return result
    }

    override fun toString(): String {
        return "ToCountrySelector(mode=$mode, resultKey=$resultKey)"
    }
}
