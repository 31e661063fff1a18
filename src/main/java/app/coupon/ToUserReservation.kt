/*
 * Navigation direction to the user reservation screen, with a toolbar flag that defaults to shown.
 */
package app.coupon

import android.os.Bundle
import androidx.navigation.NavDirections
import me.pokemate.R

data class ToUserReservation(
        val displayToolbar: Boolean = true,
) : NavDirections {
    override val actionId: Int get() = R.id.to_user_reservation
    /**
     * A fresh Bundle is built on each access.
     */
    override val arguments: Bundle get() {
        val result = Bundle()
        result.putBoolean("displayToolbar", this.displayToolbar)
        return result
    }
}
