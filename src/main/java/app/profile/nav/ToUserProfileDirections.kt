/*
 * Navigation action to the user profile destination; userId defaults to 0 and is written to a
 * fresh Bundle on every getArguments call.
 */
package app.profile.nav

import android.os.Bundle
import androidx.navigation.NavDirections

data class ToUserProfileDirections(
        val userId: Int = 0
) : NavDirections {
    override fun getActionId(): Int {
        return me.pokemate.R.id.to_user_profile
    }

    override fun toString(): String {
        return "ToUserProfile(userId=$userId)"
    }

    override fun getArguments(): Bundle {
        val result = Bundle()
        result.putInt("userId", this.userId)
        return result
    }

}
