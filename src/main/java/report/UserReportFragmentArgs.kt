/*
 * Reads the report screen's navigation arguments from a Bundle. fromBundle sets the class loader
 * and requires a non-null UserReportInfo under "reportInfo". It throws IllegalArgumentException
 * when that value is missing or null.
 */
package report

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import me.dravomex.profile.report.UserReportInfo

data class UserReportFragmentArgs(
  val reportInfo: UserReportInfo
) : NavArgs {

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): UserReportFragmentArgs {
      bundle.classLoader = UserReportFragmentArgs::class.java.classLoader
      val __reportInfo : UserReportInfo?
      if (bundle.containsKey("reportInfo")) {
        // Checked at run time: a UserReportInfo that is neither Parcelable nor Serializable causes
        // UnsupportedOperationException even when the key is present.
        if (Parcelable::class.java.isAssignableFrom(UserReportInfo::class.java) ||
            Serializable::class.java.isAssignableFrom(UserReportInfo::class.java)) {
          __reportInfo = bundle.get("reportInfo") as UserReportInfo?
        } else {
          throw UnsupportedOperationException(UserReportInfo::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__reportInfo == null) {
          throw IllegalArgumentException("Argument \"reportInfo\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"reportInfo\" is missing and does not have an android:defaultValue")
      }
      return UserReportFragmentArgs(__reportInfo)
    }
  }
}
