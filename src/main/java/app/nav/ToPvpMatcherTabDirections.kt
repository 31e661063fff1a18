/*
 * Navigation request for the to_pvp_matcher_tab action. displayBackButton defaults to false, so
 * ToPvpMatcherTabDirections() passes false under that key.
 */
package app.nav

import android.os.Bundle
import androidx.navigation.NavDirections
import me.pokemate.R

public data class ToPvpMatcherTabDirections(
  public val displayBackButton: Boolean = false
) : NavDirections {
  public override fun getArguments(): Bundle {
    val result = Bundle()
    result.putBoolean("displayBackButton", this.displayBackButton)
    // The key is written even when the value is the default.
    return result
  }

  public override fun getActionId(): Int = R.id.to_pvp_matcher_tab

  public override fun toString(): String = "ToPvpMatcherTab(displayBackButton=$displayBackButton)"
}
