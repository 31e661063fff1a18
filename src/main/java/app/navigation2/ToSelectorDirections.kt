/*
 * Navigation directions to the generic selector carrying a result key and a
 * ProxySelectorDefinition. Before storing the definition, arguments checks at runtime whether its
 * class is Parcelable or Serializable and picks the matching Bundle call.
 */
package app.navigation2

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import me.dravomex.utils.ProxySelectorDefinition
import me.pokemate.R

class ToSelectorDirections(
  val resultKey: String,
  val definition: ProxySelectorDefinition
) : NavDirections {
  override val actionId: Int
    get() = R.id.to_selector

  override val arguments: Bundle
    get() {
      val result = Bundle()
      result.putString("resultKey", this.resultKey)
      // Parcelable wins when both apply. If the class is neither, every read of arguments throws
      // UnsupportedOperationException before the Bundle is returned.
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

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ToSelectorDirections) return false
    if (this.resultKey != other.resultKey) return false
    if (this.definition != other.definition) return false
    return true
  }

  override fun hashCode(): Int {
    var result = this.resultKey.hashCode()
    // Equality and hashing rely on the definition's own equals and hashCode.
    result = 31 * result + this.definition.hashCode()
    return result
  }

  override fun toString(): String {
    return "ToSelector(resultKey=${this.resultKey}, definition=${this.definition})"
  }
}
