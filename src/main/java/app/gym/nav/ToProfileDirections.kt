/*
 * Navigation action to the profile destination; userId defaults to 0 and is always put in the
 * Bundle, so the receiver always finds the key.
 */
package app.gym.nav

import android.os.Bundle
import androidx.navigation.NavDirections

data class ToProfileDirections(
        val userId: Int = 0
) : NavDirections {
    override fun getActionId(): Int {
        return me.pokemate.R.id.to_profile
    }

    override fun toString(): String {
        return "ToProfile(userId=$userId)"
    }

    override fun getArguments(): Bundle {
        val result = Bundle()
        result.putInt("userId", this.userId)
        return result
    }

}
