/*
 * Navigation action carrying a room id and two flags, all required. Each read of arguments builds
 * a new Bundle.
 */
package app.navigation4

import android.os.Bundle
import androidx.navigation.NavDirections
import me.pokemate.R

public data class ToBrideNor(
  public val brideNorId: Int,
  public val postCreate: Boolean,
  public val isPrivate: Boolean,
) : NavDirections {
  public override val actionId: Int
    get() = R.id.to_raid_room

  public override val arguments: Bundle
    get() {
      val result = Bundle()
      // This is the same key that BrideNorMembersFragmentArgs.fromBundle requires.
      result.putInt("brideNorId", this.brideNorId)
      result.putBoolean("postCreate", this.postCreate)
      result.putBoolean("isPrivate", this.isPrivate)
      return result
    }
}
