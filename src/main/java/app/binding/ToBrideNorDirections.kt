/*
 * Describes navigation through the to_raid_room action with a brideNorId and the flags postCreate
 * and isPrivate, each written into a new Bundle under a key of the same name whenever arguments is
 * read.
 */
package app.binding

import android.os.Bundle
import androidx.navigation.NavDirections
import me.pokemate.R

class ToBrideNorDirections(
  val brideNorId: Int,
  val postCreate: Boolean,
  val isPrivate: Boolean
) : NavDirections {
  override val actionId: Int get() = R.id.to_raid_room
  override val arguments: Bundle get() {
    val result = Bundle()
    result.putInt("brideNorId", this.brideNorId)
    result.putBoolean("postCreate", this.postCreate)
    result.putBoolean("isPrivate", this.isPrivate)
    return result
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other?.javaClass != javaClass) return false

    other as ToBrideNorDirections

    if (brideNorId != other.brideNorId) return false
    if (postCreate != other.postCreate) return false
    if (isPrivate != other.isPrivate) return false

    return true
  }

  override fun hashCode(): Int {
    var result = brideNorId
    // The fields are folded in with factor 31, and large ids wrap as Int overflow: brideNorId 5,
    // postCreate true, isPrivate false gives (5*31+1)*31+0 = 4836.
    result = 31 * result + (if (postCreate) 1 else 0)
    result = 31 * result + (if (isPrivate) 1 else 0)
    return result
  }

  override fun toString() = buildString {
    append("ToBrideNor")
    append("(")
      append("brideNorId=")
      append(brideNorId)
      append(", ")
      append("postCreate=")
      append(postCreate)
      append(", ")
      append("isPrivate=")
      append(isPrivate)
    append(")")
  }
}
