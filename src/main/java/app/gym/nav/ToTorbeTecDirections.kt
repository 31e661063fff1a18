/*
 * Navigation action to the gym info destination that packs a required gym id, an optional result
 * key and an optional navigation source into a fresh Bundle.
 */
package app.gym.nav

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import me.dravomex.elite.info.TorbeTecViewModel
import java.io.Serializable

data class ToTorbeTecDirections(
        val gymId: String,
        val clanLeaveResultKey: String?,
        val navigationSource: TorbeTecViewModel.NavigationSource?
) : NavDirections {
    override fun getActionId(): Int {
        return me.pokemate.R.id.to_gym_info
    }

    override fun toString(): String {
        return "ToTorbeTec(gymId=$gymId, clanLeaveResultKey=$clanLeaveResultKey, navigationSource=$navigationSource)"
    }

    override fun getArguments(): Bundle {
        val result = Bundle()
        result.putString("gymId", this.gymId)
        // putString accepts null, so this key is present even when no result key was given.
        result.putString("clanLeaveResultKey", this.clanLeaveResultKey)
        // The class, not the instance, picks the storage: Parcelable wins over Serializable, and
        // if the type implements neither, navigationSource is left out of the Bundle.
        if (Parcelable::class.java.isAssignableFrom(TorbeTecViewModel.NavigationSource::class.java)) {
            result.putParcelable("navigationSource", this.navigationSource as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(TorbeTecViewModel.NavigationSource::class.java)) {
            result.putSerializable("navigationSource", this.navigationSource as Serializable?)
        }
        return result
    }

}
