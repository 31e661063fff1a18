/*
 * Navigation direction for the to_rate_host action, carrying one SanitizedBrideNorRatingInfo under
 * the key "brideNorRatingInfo". Each read of arguments builds a new Bundle and picks the put call
 * by checking the info class at runtime. Equality and hash delegate to the info.
 */
package app.navigation5

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import me.dravomex.userrating.rate.SanitizedBrideNorRatingInfo
import me.pokemate.R

class ToRateHostDirections(
    val brideNorRatingInfo: SanitizedBrideNorRatingInfo
) : NavDirections {
    override val actionId get() = R.id.to_rate_host
    override val arguments: Bundle
        /**
         * The casts below only run after isAssignableFrom has confirmed the class, so the warning
         * is suppressed.
         */
        @Suppress("CAST_NEVER_SUCCEEDS")
        get() {
            val result = Bundle()
            // Parcelable is checked first, so a class implementing both interfaces is stored with
            // putParcelable.
            if (Parcelable::class.java.isAssignableFrom(SanitizedBrideNorRatingInfo::class.java)) {
                result.putParcelable("brideNorRatingInfo", this.brideNorRatingInfo as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(SanitizedBrideNorRatingInfo::class.java)) {
                result.putSerializable("brideNorRatingInfo", this.brideNorRatingInfo as Serializable)
            } else {
                // This runs on every read of arguments, so building the direction succeeds and the
                // failure only appears when arguments is read.
                throw UnsupportedOperationException("${SanitizedBrideNorRatingInfo::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ToRateHostDirections) return false

        if (brideNorRatingInfo != other.brideNorRatingInfo) return false

        return true
    }

    override fun hashCode(): Int = brideNorRatingInfo.hashCode()
    override fun toString(): String = "ToRateHost(brideNorRatingInfo=$brideNorRatingInfo)"
}
