package app.ui.navigation

import android.os.Bundle
import androidx.navigation.NavDirections
import me.pokemate.R.id as ViewIds

/**
 * Navigation action to the active raids screen.
 *
 * @param displayToolbar is for if a Toolbar must be displayed
 */
class ToPokeraidActiveRaidsDirections public constructor(
       val displayToolbar: Boolean = true
) : NavDirections {

    /**
     * Gets the arguments.
     * @returns the arguments <see cref="Bundle"/> used in the Action (displayToolbar)
     */
    override val arguments: Bundle get() {
        val result = Bundle()
        // The key must match the argument name that the destination reads.
        result.putBoolean("displayToolbar", displayToolbar)
        return result
    }

    /**
     * Gets the action identifier.
     * @returns the actionID <see cref="Int"/> to navigate to
     */
    override val actionId: Int get() {
        // The action id is the same for every instance, so it takes no part in equals or hashCode.
        return ViewIds.to_pokeraid_active_raids
    }

    /**
     * Function equals, Compares Two Directions as Boolean (true or false).
     * @return Boolean of comparison.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ToPokeraidActiveRaidsDirections) return false

        // Equality depends only on displayToolbar.
        if (displayToolbar != other.displayToolbar) return false

        return true
    }

    /**
     * Function hashCode, 1 when the toolbar is displayed, 0 otherwise.
     * @return Int to compare.
     */
    override fun hashCode(): Int {
        // Matches equals: equal instances share displayToolbar and so get the same hash, 1 or 0.
        return if (displayToolbar) 1 else 0
    }

    /**
     * Function toString, Represents the object as a string
     * @return Stringified NavDirections object
     */
    override fun toString(): String {
        return "ToPokeraidActiveRaids(displayToolbar=$displayToolbar)"
    }
}
