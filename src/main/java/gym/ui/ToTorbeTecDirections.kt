/*
 * Navigation action to the gym info destination: getArguments packs the gym id, an optional
 * leave-result key and an optional navigation source into a Bundle under fixed keys that the
 * receiving screen reads.
 */
package gym.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import me.dravomex.elite.info.TorbeTecViewModel.NavigationSource
import me.pokemate.R

data class ToTorbeTecDirections(
    val gymId: String,
    val clanLeaveResultKey: String?,
    val navigationSource: NavigationSource?
) : NavDirections {
    /**
     * @suppress
     */
    override fun getActionId(): Int = R.id.to_gym_info

    /**
     * @suppress
     */
    override fun getArguments(): Bundle {
        val result = Bundle()
        result.putString("gymId", this.gymId)
        result.putString("clanLeaveResultKey", this.clanLeaveResultKey)
        // The check is on the declared class, so every call takes the same branch; a type that is
        // neither Parcelable nor Serializable leaves navigationSource out, and a null source is
        // stored as null.
        if (Parcelable::class.java.isAssignableFrom(NavigationSource::class.java)) {
            result.putParcelable("navigationSource", this.navigationSource as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(NavigationSource::class.java)) {
            result.putSerializable("navigationSource", this.navigationSource as Serializable?)
        }
        return result
    }

    override fun toString(): String {
        return "ToTorbeTec(gymId=$gymId, clanLeaveResultKey=$clanLeaveResultKey, navigationSource=$navigationSource)"
    }
}
