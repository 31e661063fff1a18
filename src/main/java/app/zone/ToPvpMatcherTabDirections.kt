/*
 * Navigation action to the PVP matcher tab, carrying one flag that is passed as a bundle argument.
 */
package app.zone

import android.os.Bundle
import androidx.navigation.NavDirections
import me.pokemate.R

class ToPvpMatcherTabDirections(val displayBackButton: Boolean = false) :
    NavDirections {
    /**
     * A new Bundle is built on every read, so callers never share one instance.
     */
    override val arguments: Bundle get() = Bundle().apply {
        putBoolean("displayBackButton", this@ToPvpMatcherTabDirections.displayBackButton)
    }

    override val actionId: Int get() = R.id.to_pvp_matcher_tab

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ToPvpMatcherTabDirections) return false

        if (displayBackButton != other.displayBackButton) return false

        return true
    }

    /**
     * Matches equals, which compares only the flag: true hashes to 1 and false to 0.
     */
    override fun hashCode(): Int {
        return if (displayBackButton) 1 else 0
    }

    override fun toString(): String {
        return "ToPvpMatcherTab(displayBackButton=$displayBackButton)"
    }
}
