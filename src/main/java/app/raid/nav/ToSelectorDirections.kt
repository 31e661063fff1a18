/*
 * Navigation directions for the to_selector action. They put a result key and a selector
 * definition into the argument bundle under the keys resultKey and definition.
 */
package app.raid.nav

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import me.dravomex.utils.ProxySelectorDefinition
import me.pokemate.R
import java.io.Serializable

data class ToSelectorDirections(
  val resultKey: String,
  val definition: ProxySelectorDefinition,
) : NavDirections {
  override val actionId: Int = R.id.to_selector

  override val arguments: Bundle
    get() {
      val result = Bundle()
      result.putString("resultKey", this.resultKey)
      // The check looks at the declared class, so it gives the same result on every call.
      // Parcelable wins if the class implements both interfaces. If it implements neither, reading
      // arguments throws UnsupportedOperationException.
      if (Parcelable::class.java.isAssignableFrom(ProxySelectorDefinition::class.java)) {
        result.putParcelable("definition", this.definition as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(ProxySelectorDefinition::class.java)) {
        result.putSerializable("definition", this.definition as Serializable)
      } else {
        throw UnsupportedOperationException(ProxySelectorDefinition::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }

  override fun toString(): String = "ToSelector(resultKey=$resultKey, definition=$definition)"
}
