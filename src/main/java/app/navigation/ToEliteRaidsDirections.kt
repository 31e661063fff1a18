/*
 * Navigation action to R.id.to_elite_raids carrying two flags, with the toolbar shown and the back
 * button hidden by default.
 */
package app.navigation

import android.os.Bundle
import androidx.navigation.NavDirections
import me.pokemate.R

data class ToEliteRaidsDirections(
    val displayToolbar: Boolean = true,
    val displayBackButton: Boolean = false
) : NavDirections {
    override val actionId: Int = R.id.to_elite_raids

    /**
     * A new Bundle is built on each read, and its keys are the names under which the destination
     * reads the flags back.
     */
    override val arguments: Bundle
        get() {
            val result = Bundle()
            result.putBoolean("displayToolbar", this.displayToolbar)
            result.putBoolean("displayBackButton", this.displayBackButton)
            return result
        }

    override fun toString(): String =
        "ToEliteRaids(displayToolbar=$displayToolbar, displayBackButton=$displayBackButton)"
}
