/*
 * Navigation action to the profile destination, putting userId into the bundle; userId defaults to
 * 0 when omitted.
 */
package app.friendship3

import android.os.Bundle
import androidx.navigation.NavDirections
import me.pokemate.R

data class ToProfile(
    val userId: Int = 0
) : NavDirections {
    override val actionId: Int
        get() = R.id.to_profile
    override val arguments: Bundle
        get() = Bundle().apply {
            putInt("userId", this@ToProfile.userId)
        }
}
