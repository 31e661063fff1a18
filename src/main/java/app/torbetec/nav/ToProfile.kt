/*
 * Navigation action to a profile that passes userId as an Int, which defaults to 0 when omitted.
 */
package app.torbetec.nav

import android.os.Bundle
import androidx.navigation.NavDirections
import me.pokemate.R

data class ToProfile(val userId: Int = 0) : NavDirections {
    override val actionId: Int get() = R.id.to_profile

    override val arguments: Bundle
        get() = Bundle().apply {
            putInt("userId", this@ToProfile.userId)
        }
}
