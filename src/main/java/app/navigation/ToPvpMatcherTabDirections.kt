/*
 * Navigation action to R.id.to_pvp_matcher_tab with one displayBackButton flag, false by default,
 * packed into a new Bundle each time arguments is read.
 */
package app.navigation

import android.os.Bundle
import androidx.navigation.NavDirections
import me.pokemate.R

data class ToPvpMatcherTabDirections(
    val displayBackButton: Boolean = false
) : NavDirections {
    override val actionId: Int = R.id.to_pvp_matcher_tab

    override val arguments: Bundle
        get() {
            val result = Bundle()
            result.putBoolean("displayBackButton", this.displayBackButton)
            return result
        }

    override fun toString(): String = "ToPvpMatcherTab(displayBackButton=$displayBackButton)"
}
