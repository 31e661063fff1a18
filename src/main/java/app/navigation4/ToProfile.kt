/*
 * Navigation action to the profile destination. userId is 0 when not given and is always written
 * to the arguments Bundle.
 */
package app.navigation4

import android.os.Bundle
import androidx.navigation.NavDirections
import me.pokemate.R

public data class ToProfile(
  public val userId: Int = 0,
) : NavDirections {
  public override val actionId: Int
    get() = R.id.to_profile

  public override val arguments: Bundle
    get() {
      val result = Bundle()
      result.putInt("userId", this.userId)
      return result
    }
}
