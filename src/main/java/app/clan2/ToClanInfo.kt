/*
 * Navigation action to the clan info destination. Its argument bundle carries the clan id, an
 * optional result key and an optional navigation source.
 */
package app.clan2

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import me.dravomex.clan.info.ClanInfoViewModel
import me.pokemate.R
import java.io.Serializable

data class ToClanInfo(
    val clanId: String,
    val clanLeaveResultKey: String?,
    val navigationSource: ClanInfoViewModel.NavigationSource?
) : NavDirections {
    override val actionId: Int
        get() = R.id.to_clan_info
    override val arguments: Bundle
        get() = Bundle().apply {
            putString("clanId", this@ToClanInfo.clanId)
            putString("clanLeaveResultKey", this@ToClanInfo.clanLeaveResultKey)
            // Parcelable is tested first, so a NavigationSource implementing both goes in as
            // Parcelable, otherwise as Serializable; if it implements neither, no branch matches
            // and the navigationSource key is simply left out.
            when {
                Parcelable::class.java.isAssignableFrom(ClanInfoViewModel.NavigationSource::class.java) -> putParcelable("navigationSource",
                    this@ToClanInfo.navigationSource as Parcelable?)
                Serializable::class.java.isAssignableFrom(ClanInfoViewModel.NavigationSource::class.java) -> putSerializable("navigationSource",
                    this@ToClanInfo.navigationSource as Serializable?)
            }
        }
}
