/*
 * Describes navigation along R.id.to_user_report carrying one UserReportInfo under the key
 * reportInfo. The arguments getter builds a new Bundle on each read, and equals and hashCode defer
 * to reportInfo's own equality.
 */
package app.navargs

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import me.dravomex.profile.report.UserReportInfo
import me.pokemate.R
import java.io.Serializable

public class ToUserReportDirections(
    public val reportInfo: UserReportInfo,
) : NavDirections {
    override public val actionId: Int = R.id.to_user_report

    override public val arguments: Bundle
        get() {
            val result = Bundle()
            // The check tests the declared UserReportInfo class, not the instance, so every read
            // takes the same branch. Parcelable is preferred, Serializable is the fallback, and a
            // type that is neither makes each read of arguments throw
            // UnsupportedOperationException.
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

    override public fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ToUserReportDirections) return false
        if (this.reportInfo != other.reportInfo) return false
        return true
    }

    override public fun hashCode(): Int = reportInfo.hashCode()

    override public fun toString(): String = "ToUserReport(reportInfo=$reportInfo)"
}
