/*
 * Navigation action to the promoted users destination with two boolean flags, displayToolbar
 * defaulting to true and displayBackButton to false.
 */
package app.friendship3

import android.os.Bundle
import androidx.navigation.NavDirections
import me.pokemate.R

data class ToPromotedUsers(
    val displayToolbar: Boolean = true,
    val displayBackButton: Boolean = false
) : NavDirections {
    override val actionId: Int
        get() = R.id.to_promoted_users
    override val arguments: Bundle
        get() = Bundle().apply {
            putBoolean("displayToolbar", this@ToPromotedUsers.displayToolbar)
            putBoolean("displayBackButton", this@ToPromotedUsers.displayBackButton)
        }
}
