/*
 * Navigation request for the to_raid_room action with three required arguments. None has a
 * default, so every caller must supply brideNorId, postCreate and isPrivate.
 */
package app.nav

import android.os.Bundle
import androidx.navigation.NavDirections
import me.pokemate.R

public data class ToBrideNorDirections(
  public val brideNorId: Int,
  public val postCreate: Boolean,
  public val isPrivate: Boolean
) : NavDirections {
  /**
   * Each key equals its property name, so renaming one here needs the same change wherever the
   * destination reads it.
   */
  public override fun getArguments(): Bundle {
    val result = Bundle()
    result.putInt("brideNorId", this.brideNorId)
    result.putBoolean("postCreate", this.postCreate)
    result.putBoolean("isPrivate", this.isPrivate)
    return result
  }

  public override fun getActionId(): Int = R.id.to_raid_room

  public override fun toString(): String =
      "ToBrideNor(brideNorId=$brideNorId, postCreate=$postCreate, isPrivate=$isPrivate)"
}
