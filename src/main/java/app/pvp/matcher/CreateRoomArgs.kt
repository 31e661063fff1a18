/*
 * Holds the required currentRank navigation argument and rebuilds it from a Bundle.
 */
package app.pvp.matcher

import android.os.Bundle
import androidx.navigation.NavArgs

data class CreateRoomArgs(
    val currentRank: Int
) : NavArgs {
    override fun toString(): String = "PvpMatcherCreateRoomFragmentArgs(currentRank=$currentRank)"

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CreateRoomArgs {
            bundle.setClassLoader(CreateRoomArgs::class.java.classLoader)
            val currentRank : Int
            // getInt would yield 0 for a missing key, which could not be told apart from a real
            // rank of 0, so a missing key is checked for and rejected explicitly.
            if (bundle.containsKey("currentRank")) {
                currentRank = bundle.getInt("currentRank")
            } else {
                throw IllegalArgumentException("Required argument \"currentRank\" is missing and does not have an android:defaultValue")
            }
            return CreateRoomArgs(currentRank)
        }
    }
}
