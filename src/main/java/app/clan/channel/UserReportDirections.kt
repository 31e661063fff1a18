/*
 * Builds the navigation action to the user report screen and passes one UserReportInfo under the
 * "reportInfo" key. Each call to getArguments returns a new Bundle. Equality and hashing depend
 * only on reportInfo.
 */
package app.clan.channel

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import me.dravomex.profile.report.UserReportInfo
import me.pokemate.R
import java.io.Serializable

class UserReportDirections(val reportInfo: UserReportInfo) : NavDirections {

    override fun getActionId(): Int = R.id.to_user_report

    override fun getArguments(): Bundle {
        val result = Bundle()
        // The check runs on the declared class, not on the instance. Parcelable is tried first, so
        // a type that implements both interfaces is stored as Parcelable.
        if (Parcelable::class.java.isAssignableFrom(UserReportInfo::class.java)) {
            result.putParcelable("reportInfo", reportInfo as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(UserReportInfo::class.java)) {
            result.putSerializable("reportInfo", reportInfo as Serializable)
        } else {
            // This branch runs only when UserReportInfo implements neither interface, and the
            // error appears when arguments are requested, not when the object is built.
            throw UnsupportedOperationException("${UserReportInfo::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false

        other as UserReportDirections

        if (reportInfo != other.reportInfo) return false

        return true
    }

    override fun hashCode(): Int {
        return reportInfo.hashCode()
    }

    override fun toString(): String {
        return "ToUserReport(reportInfo=$reportInfo)"
    }
}
