/*
 * Describes navigation through the to_join_raid_room action, passing brideNorId as an Int and
 * displayJoin as a Boolean in a new Bundle.
 */
package app.binding

import android.os.Bundle
import androidx.navigation.NavDirections
import me.pokemate.R

class ToJoinBrideNorDirections(
  val brideNorId: Int,
  val displayJoin: Boolean
) : NavDirections {
  override val actionId: Int get() = R.id.to_join_raid_room
  override val arguments: Bundle get() {
    val result = Bundle()
    // The key "brideNorId" must match the destination's argument name and int type.
    result.putInt("brideNorId", this.brideNorId)
    result.putBoolean("displayJoin", this.displayJoin)
    return result
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other?.javaClass != javaClass) return false

    other as ToJoinBrideNorDirections

    if (brideNorId != other.brideNorId) return false
    if (displayJoin != other.displayJoin) return false

    return true
  }

  override fun hashCode(): Int {
    var result = brideNorId
    // displayJoin is folded in with factor 31: brideNorId 7 with displayJoin true gives 7*31+1 =
    // 218, and with false it gives 217.
    result = 31 * result + (if (displayJoin) 1 else 0)
    return result
  }

  override fun toString() = buildString {
    append("ToJoinBrideNor")
    append("(")
      append("brideNorId=")
      append(brideNorId)
      append(", ")
      append("displayJoin=")
      append(displayJoin)
    append(")")
  }
}
