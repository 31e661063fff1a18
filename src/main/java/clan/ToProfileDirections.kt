/*
 * A navigation action to the profile destination that carries an integer userId, default 0, under
 * the key "userId".
 */
package clan

import android.os.Bundle
import androidx.navigation.NavDirections
import me.pokemate.R

data class ToProfileDirections(val userId: Int = 0) : NavDirections {

    override val actionId: Int
        get() = R.id.to_profile

    override val arguments: Bundle
        get() {
            // A new Bundle is built on every access, so callers may change it freely.
            val result = Bundle()
            result.putInt("userId", userId)
            return result
        }

    override fun toString(): String = "ToProfile(userId=$userId)"
}
