/*
 * Describes navigation through the to_rate_host action, carrying one SanitizedBrideNorRatingInfo
 * under the key "brideNorRatingInfo"; equality and hash defer to that object's own equals and
 * hashCode.
 */
package app.binding

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import me.dravomex.userrating.rate.SanitizedBrideNorRatingInfo
import me.pokemate.R
import java.io.Serializable

class ToRateHostDirections(
  val brideNorRatingInfo: SanitizedBrideNorRatingInfo
) : NavDirections {
  /**
   * Same argument as ToSolvaTixDirections, but it goes to a different action id.
   */
  override fun getActionId(): Int = R.id.to_rate_host
  override fun getArguments(): Bundle {
    val result = Bundle()
    // Reflection chooses the storage form on every call: Parcelable if SanitizedBrideNorRatingInfo
    // implements it, Serializable next, otherwise UnsupportedOperationException. The class name in
    // that message comes from runtime reflection, so it tracks renames.
    if (Parcelable::class.java.isAssignableFrom(SanitizedBrideNorRatingInfo::class.java)) {
      result.putParcelable("brideNorRatingInfo", this.brideNorRatingInfo as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(SanitizedBrideNorRatingInfo::class.java)) {
      result.putSerializable("brideNorRatingInfo", this.brideNorRatingInfo as Serializable)
    } else {
      throw UnsupportedOperationException(SanitizedBrideNorRatingInfo::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    // Comparing runtime classes means this never equals a ToSolvaTixDirections, even when both
    // hold the same info.
    if (other?.javaClass != javaClass) return false

    other as ToRateHostDirections

    if (brideNorRatingInfo != other.brideNorRatingInfo) return false

    return true
  }

  override fun hashCode(): Int {
    var result = brideNorRatingInfo.hashCode()
    return result
  }

  override fun toString() = buildString {
    append("ToRateHost")
    append("(")
      append("brideNorRatingInfo=")
      append(brideNorRatingInfo)
    append(")")
  }
}
