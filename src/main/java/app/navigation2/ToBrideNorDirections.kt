/*
 * Navigation directions that carry an id and two flags to the destination behind
 * R.id.to_raid_room. arguments builds a fresh Bundle on each read, and equals, hashCode and
 * toString all cover the same three values.
 */
package app.navigation2

import android.os.Bundle
import androidx.navigation.NavDirections
import me.pokemate.R

class ToBrideNorDirections(
  val brideNorId: Int,
  val postCreate: Boolean,
  val isPrivate: Boolean
) : NavDirections {
  override val actionId: Int
    get() = R.id.to_raid_room

  override val arguments: Bundle
    get() {
      val result = Bundle()
      result.putInt("brideNorId", this.brideNorId)
      result.putBoolean("postCreate", this.postCreate)
      result.putBoolean("isPrivate", this.isPrivate)
      return result
    }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ToBrideNorDirections) return false
    if (this.brideNorId != other.brideNorId) return false
    if (this.postCreate != other.postCreate) return false
    if (this.isPrivate != other.isPrivate) return false
    return true
  }

  override fun hashCode(): Int {
    // Booleans hash as 1 / 0
    var result = this.brideNorId
    // Worked example: brideNorId 5, postCreate true and isPrivate false give 5*31+1 = 156, then
    // 156*31+0 = 4836.
    result = 31 * result + (if (this.postCreate) 1 else 0)
    result = 31 * result + (if (this.isPrivate) 1 else 0)
    return result
  }

  override fun toString(): String {
    return "ToBrideNor(brideNorId=${this.brideNorId}, postCreate=${this.postCreate}, isPrivate=${this.isPrivate})"
  }
}
