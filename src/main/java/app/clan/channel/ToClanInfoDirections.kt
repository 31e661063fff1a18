/*
 * Navigation action to the to_clan_info destination with a clan id, an optional result key and an
 * optional navigation source. arguments builds a fresh Bundle on each read, while equals, hashCode
 * and toString cover all three fields.
 */
package app.clan.channel

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import me.dravomex.clan.info.ClanInfoViewModel
import me.pokemate.R

class ToClanInfoDirections(val clanId: String,
                           val clanLeaveResultKey: String?,
                           val navigationSource: ClanInfoViewModel.NavigationSource?)
    : NavDirections {

    override val actionId: Int get() = R.id.to_clan_info

    override val arguments: Bundle get() {
        return Bundle().apply {
            putString("clanId", clanId)
            putString("clanLeaveResultKey", clanLeaveResultKey)
            // The branch is chosen from the NavigationSource type, not from the value, so a null
            // source is still written as a null entry. If the type is neither Parcelable nor
            // Serializable, the navigationSource key is left out of the Bundle.
            if(Parcelable::class.java.isAssignableFrom(ClanInfoViewModel.NavigationSource::class.java)) {
                putParcelable("navigationSource", navigationSource as Parcelable?)
            } else if(Serializable::class.java.isAssignableFrom(ClanInfoViewModel.NavigationSource::class.java)) {
                putSerializable("navigationSource", navigationSource as Serializable?)
            }
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as ToClanInfoDirections
        if (clanId != other.clanId) return false
        if (clanLeaveResultKey != other.clanLeaveResultKey) return false
        if (navigationSource != other.navigationSource) return false

        return true
    }

    override fun hashCode(): Int {
        var result = clanId.hashCode()
        // Fields are combined with the 31 multiplier, and a null field contributes 0, matching the
        // three fields compared in equals.
        result = 31 * result + (clanLeaveResultKey?.hashCode() ?: 0)
        result = 31 * result + (navigationSource?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String = "ToClanInfo(clanId=$clanId, clanLeaveResultKey=$clanLeaveResultKey, navigationSource=$navigationSource)"
}
