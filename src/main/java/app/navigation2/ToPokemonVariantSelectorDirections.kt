/*
 * Navigation directions to the variant selector carrying a dex number and a result key, both
 * stored in a fresh Bundle on each read of arguments.
 */
package app.navigation2

import android.os.Bundle
import androidx.navigation.NavDirections
import me.pokemate.R

class ToPokemonVariantSelectorDirections(
  val dex: Int,
  val resultKey: String
) : NavDirections {
  override val actionId: Int
    get() = R.id.to_pokemon_variant_selector

  override val arguments: Bundle
    get() {
      val result = Bundle()
      result.putInt("dex", this.dex)
      result.putString("resultKey", this.resultKey)
      return result
    }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ToPokemonVariantSelectorDirections) return false
    if (this.dex != other.dex) return false
    if (this.resultKey != other.resultKey) return false
    return true
  }

  override fun hashCode(): Int {
    var result = this.dex
    // Example: dex 25 gives 31*25 = 775, plus the key's string hash; Int arithmetic wraps on
    // overflow.
    result = 31 * result + this.resultKey.hashCode()
    return result
  }

  override fun toString(): String {
    return "ToPokemonVariantSelector(dex=${this.dex}, resultKey=${this.resultKey})"
  }
}
