/*
 * Describes the R.id.to_rate_host_without_popup action. It carries one SanitizedBrideNorRatingInfo
 * argument and packs it with the same fallback chain as the other rate directions. Reading
 * arguments builds a new bundle each time. Equality and hashing track the info object.
 */
package app.raid.navigation

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import app.strings.ClassNameFormatter
import me.dravomex.userrating.rate.SanitizedBrideNorRatingInfo
import me.pokemate.R
import java.io.Serializable

/**
 * Builds the same bundle as ToRateHostDirections, key "brideNorRatingInfo"; only the action id
 * differs, so both destinations must read that key.
 */
class ToRateHostWithoutPopupDirections(val brideNorRatingInfo: SanitizedBrideNorRatingInfo) :
    NavDirections {
    override val arguments: Bundle
        get() = Bundle().apply {
            // Both interface checks use the declared class, so one branch is chosen for the whole
            // build. Parcelable comes first, and Serializable follows with an explicit cast.
            if (Parcelable::class.java.isAssignableFrom(SanitizedBrideNorRatingInfo::class.java)) {
                putParcelable(
                    "brideNorRatingInfo",
                    this@ToRateHostWithoutPopupDirections.brideNorRatingInfo
                )
            } else if (Serializable::class.java.isAssignableFrom(SanitizedBrideNorRatingInfo::class.java)) {
                putSerializable(
                    "brideNorRatingInfo",
                    this@ToRateHostWithoutPopupDirections.brideNorRatingInfo as Serializable
                )
            } else {
                // Raised from the getter itself, so a class implementing neither interface fails
                // each time arguments is read, not at construction.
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
     * The action id is the one field that must differ from ToRateHostDirections, because the
     * bundle contents are identical.
     */
    override val actionId: Int
        get() = R.id.to_rate_host_without_popup

    /**
     * Requires this exact class, so a rate-host instance with equal info is a different value.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ToRateHostWithoutPopupDirections) return false

        if (brideNorRatingInfo != other.brideNorRatingInfo) return false

        return true
    }

    /**
     * Two instances holding equal info hash alike, consistent with equals above.
     */
    override fun hashCode(): Int {
        return brideNorRatingInfo.hashCode()
    }

    override fun toString(): String {
        return "ToRateHostWithoutPopup(brideNorRatingInfo=$brideNorRatingInfo)"
    }
}
