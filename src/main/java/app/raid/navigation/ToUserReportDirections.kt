/*
 * Describes the R.id.to_user_report action. Its UserReportInfo argument is stored under
 * "reportInfo". Equality and hash follow that object.
 */
package app.raid.navigation

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import app.strings.ClassNameFormatter
import me.dravomex.profile.report.UserReportInfo
import me.pokemate.R
import java.io.Serializable

class ToUserReportDirections(val reportInfo: UserReportInfo) : NavDirections {
    override val arguments: Bundle
        get() = Bundle().apply {
            // The check runs on the declared class, so the branch taken is the same on every read.
            // Parcelable is preferred over Serializable, which needs the explicit cast below.
            if (Parcelable::class.java.isAssignableFrom(UserReportInfo::class.java)) {
                putParcelable("reportInfo", this@ToUserReportDirections.reportInfo)
            } else if (Serializable::class.java.isAssignableFrom(UserReportInfo::class.java)) {
                putSerializable(
                    "reportInfo",
                    this@ToUserReportDirections.reportInfo as Serializable
                )
            } else {
                // Thrown from the getter on each access when the class has neither interface. The
                // message starts with the class name as given by ClassNameFormatter.
                throw UnsupportedOperationException(
                    ClassNameFormatter.format(
                        UserReportInfo::class.java,
                        StringBuilder(),
                        " must implement Parcelable or Serializable or must be an Enum."
                    )
                )
            }
        }

    override val actionId: Int
        get() = R.id.to_user_report

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ToUserReportDirections) return false

        if (reportInfo != other.reportInfo) return false

        return true
    }

    /**
     * Delegates to UserReportInfo, so the hash is only as stable as that class's own hashCode.
     */
    override fun hashCode(): Int {
        return reportInfo.hashCode()
    }

    override fun toString(): String {
        return "ToUserReport(reportInfo=$reportInfo)"
    }
}
