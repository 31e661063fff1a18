/*
 * Describes navigation through the to_rate_guests action with one SanitizedBrideNorRatingInfo
 * stored under "brideNorRatingInfo"; because equals compares runtime classes, an instance only
 * ever equals another ToSolvaTixDirections, never a ToRateHostDirections holding the same info.
 */
package app.binding

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import me.dravomex.userrating.rate.SanitizedBrideNorRatingInfo
import me.pokemate.R
import java.io.Serializable

class ToSolvaTixDirections(
  val brideNorRatingInfo: SanitizedBrideNorRatingInfo
) : NavDirections {
  override fun getActionId(): Int = R.id.to_rate_guests
  override fun getArguments(): Bundle {
    val result = Bundle()
    // The check is by reflection on every getArguments call: Parcelable is preferred, Serializable
    // is the fallback, and a type that is neither throws UnsupportedOperationException.
    if (Parcelable::class.java.isAssignableFrom(SanitizedBrideNorRatingInfo::class.java)) {
      result.putParcelable("brideNorRatingInfo", this.brideNorRatingInfo as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(SanitizedBrideNorRatingInfo::class.java)) {
      result.putSerializable("brideNorRatingInfo", this.brideNorRatingInfo as Serializable)
    } else {
      // The exception is raised when getArguments is called, not when the object is built.
      throw UnsupportedOperationException(SanitizedBrideNorRatingInfo::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other?.javaClass != javaClass) return false

    other as ToSolvaTixDirections

    // Equality and hash rest on SanitizedBrideNorRatingInfo's own equals and hashCode.
    if (brideNorRatingInfo != other.brideNorRatingInfo) return false

    return true
  }

  override fun hashCode(): Int {
    var result = brideNorRatingInfo.hashCode()
    return result
  }

  override fun toString() = buildString {
    // The label is "ToSolvaTix", which sets it apart from ToRateHost in logs despite the same
    // field.
    append("ToSolvaTix")
    append("(")
      append("brideNorRatingInfo=")
      append(brideNorRatingInfo)
    append(")")
  }
}
