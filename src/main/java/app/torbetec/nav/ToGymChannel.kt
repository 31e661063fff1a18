/*
 * Navigation action to a gym channel that puts the required gymId and channelId as strings into a
 * fresh Bundle on each read.
 */
package app.torbetec.nav

import android.os.Bundle
import androidx.navigation.NavDirections
import me.pokemate.R

data class ToGymChannel(val gymId: String, val channelId: String) : NavDirections {
    override val actionId: Int get() = R.id.to_gym_channel

    override val arguments: Bundle
        get() = Bundle().apply {
            putString("gymId", this@ToGymChannel.gymId)
            putString("channelId", this@ToGymChannel.channelId)
        }
}
