/*
 * Navigation action to the user report destination, passing a required UserReportInfo in the
 * Bundle under the reportInfo key.
 */
package app.gym.nav

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import me.dravomex.profile.report.UserReportInfo
import java.io.Serializable

data class ToUserReportDirections(
        val reportInfo: UserReportInfo
) : NavDirections {
    override fun getActionId(): Int {
        return me.pokemate.R.id.to_user_report
    }

    override fun toString(): String {
        return "ToUserReport(reportInfo=$reportInfo)"
    }

    override fun getArguments(): Bundle {
        val result = Bundle()
        // The check runs on the declared class: Parcelable is preferred over Serializable, and a
        // type implementing neither makes every getArguments call throw
        // UnsupportedOperationException.
        if (Parcelable::class.java.isAssignableFrom(UserReportInfo::class.java)) {
            result.putParcelable("reportInfo", this.reportInfo as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(UserReportInfo::class.java)) {
            result.putSerializable("reportInfo", this.reportInfo as Serializable)
        } else {
            throw UnsupportedOperationException(UserReportInfo::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

}
