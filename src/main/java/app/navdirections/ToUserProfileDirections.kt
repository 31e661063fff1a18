/*
 * Navigation action toward the user profile destination carrying one userId, written into a new
 * Bundle under "userId" on every read of arguments.
 */
package app.navdirections

import android.os.Bundle
import androidx.navigation.NavDirections
import me.pokemate.R

class ToUserProfileDirections(val userId: Int = 0) : NavDirections {
  override val actionId: Int = R.id.to_user_profile

  override val arguments: Bundle
    get() {
      val result = Bundle()
      result.putInt("userId", this.userId)
      return result
    }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ToUserProfileDirections) return false
    if (this.userId != other.userId) return false
    return true
  }

  override fun hashCode(): Int {
    // Int hashCode is the value itself, so userId 42 hashes to 42.
    var result = userId.hashCode()
    return result
  }

  override fun toString(): String = "ToUserProfile(userId=$userId)"
}
