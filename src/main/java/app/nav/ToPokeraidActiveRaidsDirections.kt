/*
 * Navigation request for the to_pokeraid_active_raids action. displayToolbar defaults to true, so
 * ToPokeraidActiveRaidsDirections() asks for the toolbar.
 */
package app.nav

import android.os.Bundle
import androidx.navigation.NavDirections
import me.pokemate.R

public data class ToPokeraidActiveRaidsDirections(
  public val displayToolbar: Boolean = true
) : NavDirections {
  public override fun getArguments(): Bundle {
    val result = Bundle()
    result.putBoolean("displayToolbar", this.displayToolbar)
    return result
  }

  public override fun getActionId(): Int = R.id.to_pokeraid_active_raids

  /**
   * Leaves the Directions suffix out of the printed name, unlike the toString a data class would
   * otherwise generate.
   */
  public override fun toString(): String = "ToPokeraidActiveRaids(displayToolbar=$displayToolbar)"
}
