/*
 * Describes navigation to the country selector with a Mode and a result key. The Bundle is built
 * on each arguments request, and Mode is stored by the first interface it implements, checking
 * Parcelable before Serializable. An enum Mode that does not implement Parcelable goes through
 * putSerializable, because enums are Serializable.
 */
package app.friendship2

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import me.dravomex.geo.CountrySelectorViewModel.Mode
import me.pokemate.R
import java.io.Serializable

class ToCountrySelectorDirections(
    val mode: Mode,
    val resultKey: String
) : NavDirections {
    override fun getArguments() = Bundle().apply {
        if (Parcelable::class.java.isAssignableFrom(Mode::class.java)) {
            putParcelable("mode", this@ToCountrySelectorDirections.mode as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Mode::class.java)) {
            putSerializable("mode", this@ToCountrySelectorDirections.mode as Serializable)
        } else {
            // This is reached only when Mode implements neither interface, and in that case every
            // call to getArguments throws.
            throw UnsupportedOperationException(Mode::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        putString("resultKey", this@ToCountrySelectorDirections.resultKey)
    }

    override fun getActionId() = R.id.to_country_selector

    override fun equals(other: Any?): Boolean { 
        if (this === other) return true
        if (other?.javaClass != javaClass) return false

        other as ToCountrySelectorDirections

        if (mode != other.mode) return false
        if (resultKey != other.resultKey) return false

        return true
    }

    override fun hashCode(): Int {
        // The hash combines mode and then resultKey with the 31 multiplier, covering the same
        // fields that equals compares.
        var result = mode.hashCode()
        result = 31 * result + resultKey.hashCode()
        return result
    }

    override fun toString() = "ToCountrySelector(mode=$mode, resultKey=$resultKey)"
}
