/*
 * Rebuilds the edit Pokemon screen's arguments, a league and a team index, from its bundle,
 * throwing when either is absent.
 */
package hi

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import me.dravomex.battle.matcher.League

data class EditPokemonFragmentArgs(
    val league: League,
    val index: Int
) : NavArgs {

    /** The team slot, as the edit screen names it. */
    val pokemonIndex: Int get() = index

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): EditPokemonFragmentArgs {
            // Set first so the bundle can unmarshal the app's League class when get is called.
            bundle.setClassLoader(EditPokemonFragmentArgs::class.java.classLoader)
            val __league : League?
            if (bundle.containsKey("league")) {
                // League must be Parcelable or Serializable to be read back; the cast gives null
                // only when the key holds null, which is rejected below.
                if (Parcelable::class.java.isAssignableFrom(League::class.java) || Serializable::class.java.isAssignableFrom(League::class.java)) {
                    __league = bundle.get("league") as League?
                } else {
                    throw UnsupportedOperationException(League::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__league == null) {
                    throw IllegalArgumentException("Argument \"league\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"league\" is missing and does not have an android:defaultValue")
            }
            val __index : Int
            // getInt returns 0 for a missing key, so presence is checked first to tell a real slot
            // 0 from no argument.
            if (bundle.containsKey("index")) {
                __index = bundle.getInt("index")
            } else {
                throw IllegalArgumentException("Required argument \"index\" is missing and does not have an android:defaultValue")
            }
            return EditPokemonFragmentArgs(__league, __index)
        }
    }
}
