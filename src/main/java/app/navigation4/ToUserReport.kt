/*
 * Navigation action to the user report destination that packs a UserReportInfo into its arguments
 * Bundle.
 */
package app.navigation4

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import me.dravomex.profile.report.UserReportInfo
import me.pokemate.R
import java.io.Serializable

public data class ToUserReport(
  public val reportInfo: UserReportInfo,
) : NavDirections {
  public override val actionId: Int
    get() = R.id.to_user_report

  public override val arguments: Bundle
    get() {
      val result = Bundle()
      // The runtime type check picks the Bundle method. Parcelable is tried first and Serializable
      // second. A type that implements neither makes every read of arguments throw.
      if (Parcelable::class.java.isAssignableFrom(UserReportInfo::class.java)) {
        result.putParcelable("reportInfo", this.reportInfo as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(UserReportInfo::class.java)) {
        result.putSerializable("reportInfo", this.reportInfo as Serializable)
      } else {
        throw UnsupportedOperationException(UserReportInfo::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }
}
