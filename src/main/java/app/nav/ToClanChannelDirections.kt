/*
 * Navigation request for the to_clan_channel action, carrying two string identifiers, clanId and
 * channelId.
 */
package app.nav

import android.os.Bundle
import androidx.navigation.NavDirections
import me.pokemate.R

public data class ToClanChannelDirections(
  public val clanId: String,
  public val channelId: String
) : NavDirections {
  /**
   * A computed property, so each read builds a fresh Bundle instead of returning a stored one.
   */
  public override val arguments: Bundle get() {
    val result = Bundle()
    result.putString("clanId", this.clanId)
    result.putString("channelId", this.channelId)
    return result
  }

  public override val actionId: Int get() = R.id.to_clan_channel

  public override fun toString(): String = "ToClanChannel(clanId=$clanId, channelId=$channelId)"
}
