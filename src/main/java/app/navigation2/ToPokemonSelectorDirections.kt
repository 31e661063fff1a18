/*
 * Navigation directions to the pokemon selector carrying only a result key; arguments stores it
 * under "resultKey" in a new Bundle on each read.
 */
package app.navigation2

import android.os.Bundle
import androidx.navigation.NavDirections
import me.pokemate.R

class ToPokemonSelectorDirections(
  val resultKey: String
) : NavDirections {
  override val actionId: Int
    get() = R.id.to_pokemon_selector

  override val arguments: Bundle
    get() {
      val result = Bundle()
      result.putString("resultKey", this.resultKey)
      return result
    }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ToPokemonSelectorDirections) return false
    if (this.resultKey != other.resultKey) return false
    return true
  }

  override fun hashCode(): Int {
    // With one field, the hash is just the key's string hash, so directions with equal keys hash
    // equally.
    return this.resultKey.hashCode()
  }

  override fun toString(): String {
    return "ToPokemonSelector(resultKey=${this.resultKey})"
  }
}
