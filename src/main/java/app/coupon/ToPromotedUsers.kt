/*
 * Navigation direction to the promoted users screen, carrying toolbar and back-button visibility
 * flags.
 */
package app.coupon

import android.os.Bundle
import androidx.navigation.NavDirections
import me.pokemate.R

data class ToPromotedUsers(
        val displayToolbar: Boolean = true,
        val displayBackButton: Boolean = false,
) : NavDirections {
    override val actionId: Int get() = R.id.to_promoted_users
    /**
     * Builds a new Bundle on every read; the keys must match the argument names the destination
     * reads.
     */
    override val arguments: Bundle get() {
        val result = Bundle()
        result.putBoolean("displayToolbar", this.displayToolbar)
        result.putBoolean("displayBackButton", this.displayBackButton)
        return result
    }
}
