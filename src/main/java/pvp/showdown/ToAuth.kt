/*
 * Navigation action to the auth destination; its only argument is the toLogin flag, which defaults
 * to false.
 */
package pvp.showdown

import android.os.Bundle
import androidx.navigation.NavDirections
import me.pokemate.R

data class ToAuth(
        val toLogin: Boolean = false
) : NavDirections {
    override fun getArguments(): Bundle {
        val result = Bundle()
        result.putBoolean("toLogin", this.toLogin)
        return result
    }

    override fun getActionId() = R.id.to_auth

}
