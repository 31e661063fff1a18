/*
 * Navigation action to R.id.to_promoted_users with a toolbar flag that defaults to true and a
 * back-button flag that defaults to false.
 */
package app.navigation

import android.os.Bundle
import androidx.navigation.NavDirections
import me.pokemate.R

data class ToPromotedUsersDirections(
    val displayToolbar: Boolean = true,
    val displayBackButton: Boolean = false
) : NavDirections {
    override val actionId: Int = R.id.to_promoted_users

    override val arguments: Bundle
        get() {
            val result = Bundle()
            result.putBoolean("displayToolbar", this.displayToolbar)
            result.putBoolean("displayBackButton", this.displayBackButton)
            return result
        }

    /**
     * The printed form names the action and both flags, for example
     * ToPromotedUsers(displayToolbar=true, displayBackButton=false) with the defaults.
     */
    override fun toString(): String =
        "ToPromotedUsers(displayToolbar=$displayToolbar, displayBackButton=$displayBackButton)"
}
