/*
 * Describes a navigation action whose id is R.id.to_rate_guests. It packs one
 * SanitizedBrideNorRatingInfo into the same key and through the same fallback chain as the
 * rate-host directions. arguments builds a fresh bundle on every read. toString labels the value
 * as ToSolvaTix.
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
 * Equality and hash follow brideNorRatingInfo, and equals also requires this exact class, so a
 * rate-host instance with equal info never matches.
 */
class ToSolvaTixDirections(val brideNorRatingInfo: SanitizedBrideNorRatingInfo) : NavDirections {
    override val arguments: Bundle
        get() = Bundle().apply {
            // Stored under "brideNorRatingInfo"; the destination must read that same key.
            // Parcelable is tried before Serializable.
            if (Parcelable::class.java.isAssignableFrom(SanitizedBrideNorRatingInfo::class.java)) {
                putParcelable("brideNorRatingInfo", this@ToSolvaTixDirections.brideNorRatingInfo)
            } else if (Serializable::class.java.isAssignableFrom(SanitizedBrideNorRatingInfo::class.java)) {
                putSerializable(
                    "brideNorRatingInfo",
                    this@ToSolvaTixDirections.brideNorRatingInfo as Serializable
                )
            } else {
                // Thrown from inside the getter each time arguments is read if the class fits
                // neither interface. ClassNameFormatter prefixes the message with the class name.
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
     * The action id uses the name to_rate_guests rather than one matching this class, so the
     * navigation graph must map that id.
     */
    override val actionId: Int
        get() = R.id.to_rate_guests

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ToSolvaTixDirections) return false

        if (brideNorRatingInfo != other.brideNorRatingInfo) return false

        return true
    }

    /**
     * Matches equals, because both depend only on brideNorRatingInfo.
     */
    override fun hashCode(): Int {
        return brideNorRatingInfo.hashCode()
    }

    /**
     * The text names ToSolvaTix, not the action id, so logs show the class label.
     */
    override fun toString(): String {
        return "ToSolvaTix(brideNorRatingInfo=$brideNorRatingInfo)"
    }
}
