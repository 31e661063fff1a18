/*
 * Describes navigation to the to_gym_info action with a required gym id, an optional result key
 * and an optional navigation source. Unlike the other directions, a navigation source type that is
 * neither Parcelable nor Serializable does not throw here. The entry is simply left out. Equality
 * and hashing treat null fields as their own value.
 */
package app.nav.elite

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import me.dravomex.elite.info.TorbeTecViewModel
import me.pokemate.R
import java.io.Serializable

class ToTorbeTecDirections(
    val gymId: String,
    val clanLeaveResultKey: String?,
    val navigationSource: TorbeTecViewModel.NavigationSource?
) : NavDirections {

    override val actionId: Int get() {
        return R.id.to_gym_info
    }

    override val arguments: Bundle get() {
        val __result = Bundle()
        __result.putString("gymId", gymId)
        // A null key is still stored, so the destination sees the key present with a null value
        // rather than absent.
        __result.putString("clanLeaveResultKey", clanLeaveResultKey)
        // The nullable casts let a null navigationSource pass through without an exception. Only
        // the type's interfaces pick the branch.
        if (Parcelable::class.java.isAssignableFrom(TorbeTecViewModel.NavigationSource::class.java)) {
            __result.putParcelable("navigationSource", navigationSource as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(TorbeTecViewModel.NavigationSource::class.java)) {
            __result.putSerializable("navigationSource", navigationSource as Serializable?)
        }
        return __result
    }

    override fun hashCode(): Int {
        var __result = gymId.hashCode()
        __result = 31 * __result + (clanLeaveResultKey?.hashCode() ?: 0)
        // Null optional fields add 0 to the hash. So gymId "g" with both optionals null hashes to
        // ("g".hashCode() * 31 + 0) * 31 + 0.
        __result = 31 * __result + (navigationSource?.hashCode() ?: 0)
        return __result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other?.javaClass != javaClass) return false

        other as ToTorbeTecDirections

        if (gymId != other.gymId) return false
        if (clanLeaveResultKey != other.clanLeaveResultKey) return false
        if (navigationSource != other.navigationSource) return false

        return true
    }

    override fun toString(): String {
        return "ToTorbeTec(" +
                "gymId=" + gymId +
                ", clanLeaveResultKey=" + clanLeaveResultKey +
                ", navigationSource=" + navigationSource +
                ")"
    }
}
