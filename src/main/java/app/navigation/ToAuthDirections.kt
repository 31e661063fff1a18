/*
 * Navigation action to R.id.to_auth carrying one toLogin flag, false by default, which arguments
 * packs into a new Bundle on each read.
 */
package app.navigation

import android.os.Bundle
import androidx.navigation.NavDirections
import me.pokemate.R

data class ToAuthDirections(
    val toLogin: Boolean = false
) : NavDirections {
    override val actionId: Int = R.id.to_auth

    override val arguments: Bundle
        get() {
            val result = Bundle()
            result.putBoolean("toLogin", this.toLogin)
            return result
        }

    override fun toString(): String = "ToAuth(toLogin=$toLogin)"
}
