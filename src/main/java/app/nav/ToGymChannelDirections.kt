/*
 * Navigation request for the to_gym_channel action with gymId and channelId. It has the same shape
 * as the clan-channel request but uses its own action id.
 */
package app.nav

import android.os.Bundle
import androidx.navigation.NavDirections
import me.pokemate.R

public data class ToGymChannelDirections(
  public val gymId: String,
  public val channelId: String
) : NavDirections {
  /**
   * Both keys are always written, because both properties are non-null.
   */
  public override fun getArguments(): Bundle {
    val result = Bundle()
    result.putString("gymId", this.gymId)
    result.putString("channelId", this.channelId)
    return result
  }

  public override fun getActionId(): Int = R.id.to_gym_channel

  public override fun toString(): String = "ToGymChannel(gymId=$gymId, channelId=$channelId)"
}
