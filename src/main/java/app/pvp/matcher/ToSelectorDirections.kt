/*
 * Navigation action to the selector destination, passing a result key and a
 * ProxySelectorDefinition in the arguments Bundle.
 */
package app.pvp.matcher

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import me.dravomex.utils.ProxySelectorDefinition
import me.pokemate.R
import java.io.Serializable

data class ToSelectorDirections(val resultKey: String, val definition: ProxySelectorDefinition) :
    NavDirections {
    override val actionId: Int
        get() = R.id.to_selector

    override val arguments: Bundle
        get() = Bundle().apply {
            putString("resultKey", resultKey)
            // The check runs on the declared class each time arguments is read. Parcelable wins if
            // the class implements both interfaces and Serializable is the fallback. A class with
            // neither makes the read throw UnsupportedOperationException.
            if (Parcelable::class.java.isAssignableFrom(ProxySelectorDefinition::class.java)) {
                putParcelable("definition", definition as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(ProxySelectorDefinition::class.java)) {
                putSerializable("definition", definition as Serializable)
            } else {
                throw UnsupportedOperationException(""+ ProxySelectorDefinition::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
        }

    override fun toString(): String = "ToSelector(resultKey=$resultKey, definition=$definition)"
}
