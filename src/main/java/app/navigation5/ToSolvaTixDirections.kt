/*
 * Navigation direction for the to_rate_guests action, carrying one SanitizedBrideNorRatingInfo
 * under the key "brideNorRatingInfo". It builds its arguments the same way as
 * ToRateHostDirections, with a new Bundle on each read.
 */
package app.navigation5

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import me.dravomex.userrating.rate.SanitizedBrideNorRatingInfo
import me.pokemate.R

class ToSolvaTixDirections(
    val brideNorRatingInfo: SanitizedBrideNorRatingInfo
) : NavDirections {
    override val actionId get() = R.id.to_rate_guests
    override val arguments: Bundle
        @Suppress("CAST_NEVER_SUCCEEDS")
        get() {
            val result = Bundle()
            // The check is on the declared class, not the instance. Parcelable wins when both
            // interfaces apply, so the value is stored with putParcelable.
            if (Parcelable::class.java.isAssignableFrom(SanitizedBrideNorRatingInfo::class.java)) {
                result.putParcelable("brideNorRatingInfo", this.brideNorRatingInfo as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(SanitizedBrideNorRatingInfo::class.java)) {
                result.putSerializable("brideNorRatingInfo", this.brideNorRatingInfo as Serializable)
            } else {
                // Reached only if the class implements neither interface. Construction still
                // succeeds, and the exception surfaces each time arguments is read.
                throw UnsupportedOperationException("${SanitizedBrideNorRatingInfo::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }

    /**
     * Equality and hash rely only on brideNorRatingInfo, so two directions are equal exactly when
     * their infos are.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ToSolvaTixDirections) return false

        if (brideNorRatingInfo != other.brideNorRatingInfo) return false

        return true
    }

    override fun hashCode(): Int = brideNorRatingInfo.hashCode()
    override fun toString(): String = "ToSolvaTix(brideNorRatingInfo=$brideNorRatingInfo)"
}
