/*
 * Navigation request for the to_user_profile action. It has the same shape as ToProfileDirections,
 * including userId defaulting to 0, but uses a different action id.
 */
package app.nav

import android.os.Bundle
import androidx.navigation.NavDirections
import me.pokemate.R

public data class ToUserProfileDirections(
  public val userId: Int = 0
) : NavDirections {
  public override fun getArguments(): Bundle {
    val result = Bundle()
    result.putInt("userId", this.userId)
    return result
  }

  public override fun getActionId(): Int = R.id.to_user_profile

  public override fun toString(): String = "ToUserProfile(userId=$userId)"
}
