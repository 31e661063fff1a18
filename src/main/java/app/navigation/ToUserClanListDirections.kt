/*
 * Navigation action to R.id.to_user_clan_list carrying a toolbar flag, true by default, and a
 * back-button flag, false by default.
 */
package app.navigation

import android.os.Bundle
import androidx.navigation.NavDirections
import me.pokemate.R

data class ToUserClanListDirections(
    val displayToolbar: Boolean = true,
    val displayBackButton: Boolean = false
) : NavDirections {
    override val actionId: Int = R.id.to_user_clan_list

    /**
     * Both flags are always written, so the destination receives them even when the defaults were
     * used.
     */
    override val arguments: Bundle
        get() {
            val result = Bundle()
            result.putBoolean("displayToolbar", this.displayToolbar)
            result.putBoolean("displayBackButton", this.displayBackButton)
            return result
        }

    override fun toString(): String =
        "ToUserClanList(displayToolbar=$displayToolbar, displayBackButton=$displayBackButton)"
}
