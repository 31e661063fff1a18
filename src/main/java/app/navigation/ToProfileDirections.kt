/*
 * Navigation action to R.id.to_profile passing userId as an Int; when no id is given it is 0.
 */
package app.navigation

import android.os.Bundle
import androidx.navigation.NavDirections
import me.pokemate.R

data class ToProfileDirections(
    val userId: Int = 0
) : NavDirections {
    override val actionId: Int = R.id.to_profile

    /**
     * Each read builds a new Bundle holding only userId.
     */
    override val arguments: Bundle
        get() {
            val result = Bundle()
            result.putInt("userId", this.userId)
            return result
        }

    override fun toString(): String = "ToProfile(userId=$userId)"
}
