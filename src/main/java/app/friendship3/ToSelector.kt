/*
 * Navigation action to the selector destination, passing a resultKey string and a
 * ProxySelectorDefinition.
 */
package app.friendship3

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import me.dravomex.utils.ProxySelectorDefinition
import me.pokemate.R
import java.io.Serializable

data class ToSelector(
    val resultKey: String,
    val definition: ProxySelectorDefinition
) : NavDirections {
    override val actionId: Int
        get() = R.id.to_selector
    override val arguments: Bundle
        get() = Bundle().apply {
            putString("resultKey", this@ToSelector.resultKey)
            // The definition goes in as Parcelable first, else as Serializable. A type that is
            // neither makes reading arguments throw UnsupportedOperationException, so the check
            // happens on every read, not at construction.
            when {
                Parcelable::class.java.isAssignableFrom(ProxySelectorDefinition::class.java) -> putParcelable("definition",
                    this@ToSelector.definition as Parcelable?)
                Serializable::class.java.isAssignableFrom(ProxySelectorDefinition::class.java) -> putSerializable("definition",
                    this@ToSelector.definition as Serializable?)
                else -> throw UnsupportedOperationException(
                    ProxySelectorDefinition::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
        }
}
