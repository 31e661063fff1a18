/*
 * Describes navigation to the to_rate_host destination, placing one SanitizedBrideNorRatingInfo in
 * the argument Bundle under the key brideNorRatingInfo. The arguments getter picks how to store
 * the value from its declared type. equals compares the wrapped value, and toString labels it
 * ToRateHost.
 */
package app.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import me.dravomex.userrating.rate.SanitizedBrideNorRatingInfo
import me.pokemate.R

/**
 * Uses the same key and argument type as ToSolvaTixDirections. Only actionId differs, and equals
 * checks the class, so the two never compare equal.
 */
class ToRateHostDirections(val brideNorRatingInfo: SanitizedBrideNorRatingInfo) : NavDirections {
    override val actionId: Int = R.id.to_rate_host

    override val arguments: Bundle
        get() {
            val result = Bundle()
            // Parcelable is checked first, so a type that is both Parcelable and Serializable is
            // stored with putParcelable. The cast always succeeds inside the branch that proved
            // the type.
            if (Parcelable::class.java.isAssignableFrom(SanitizedBrideNorRatingInfo::class.java)) {
                result.putParcelable("brideNorRatingInfo", this.brideNorRatingInfo as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(SanitizedBrideNorRatingInfo::class.java)) {
                result.putSerializable("brideNorRatingInfo", this.brideNorRatingInfo as Serializable)
            } else {
                // Reached only when the type is neither Parcelable nor Serializable. It throws on
                // each read of arguments, while building the object still succeeds.
                throw UnsupportedOperationException(SanitizedBrideNorRatingInfo::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || other !is ToRateHostDirections) return false
        if (this.brideNorRatingInfo != other.brideNorRatingInfo) return false
        return true
    }

    /**
     * The hash equals brideNorRatingInfo.hashCode(), since the starting 0 contributes nothing.
     */
    override fun hashCode(): Int {
        var result = 0
        result = 31 * result + this.brideNorRatingInfo.hashCode()
        return result
    }

    override fun toString(): String {
        return "ToRateHost(brideNorRatingInfo=${this.brideNorRatingInfo})"
    }
}
