/*
 * Describes the R.id.to_rate_host action. Its SanitizedBrideNorRatingInfo argument goes under the
 * key "brideNorRatingInfo". Equality and hashing follow that object, and equals also requires this
 * exact class.
 */
package app.raid.navigation

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import app.strings.ClassNameFormatter
import me.dravomex.userrating.rate.SanitizedBrideNorRatingInfo
import me.pokemate.R
import java.io.Serializable

class ToRateHostDirections(
    val brideNorRatingInfo: SanitizedBrideNorRatingInfo
) : NavDirections {
    override val arguments: Bundle
        get() = Bundle().apply {
            // Tested against the declared class, so the branch is fixed for a build. Parcelable
            // wins when both interfaces apply, and the Serializable path casts before storing.
            if (Parcelable::class.java.isAssignableFrom(SanitizedBrideNorRatingInfo::class.java)) {
                putParcelable("brideNorRatingInfo", this@ToRateHostDirections.brideNorRatingInfo)
            } else if (Serializable::class.java.isAssignableFrom(SanitizedBrideNorRatingInfo::class.java)
            ) {
                putSerializable(
                    "brideNorRatingInfo",
                    this@ToRateHostDirections.brideNorRatingInfo as Serializable
                )
            } else {
                // Thrown on every read of arguments when the class is neither Parcelable nor
                // Serializable, with a message naming the class.
                throw UnsupportedOperationException(
                    ClassNameFormatter.format(
                        SanitizedBrideNorRatingInfo::class.java,
                        StringBuilder(),
                        " must implement Parcelable or Serializable or must be an Enum."
                    )
                )
            }
        }

    /**
     * This is the only value that distinguishes this action from ToRateHostWithoutPopupDirections,
     * which writes an identical bundle.
     */
    override val actionId: Int
        get() = R.id.to_rate_host

    /**
     * Because of the class check, a ToRateHostWithoutPopupDirections holding equal info is never
     * equal to this.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ToRateHostDirections) return false

        if (brideNorRatingInfo != other.brideNorRatingInfo) return false

        return true
    }

    override fun hashCode(): Int {
        return brideNorRatingInfo.hashCode()
    }

    override fun toString(): String {
        return "ToRateHost(brideNorRatingInfo=$brideNorRatingInfo)"
    }
}
