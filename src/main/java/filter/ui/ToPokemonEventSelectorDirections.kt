/*
 * Navigation action to the Pokemon event selector that carries a dex number and a resultKey. The
 * bundle keys must match the argument names the destination declares.
 */
package filter.ui

import android.os.Bundle
import androidx.navigation.NavDirections
import me.pokemate.R

data class ToPokemonEventSelectorDirections(
  val dex: Int,
  val resultKey: String,
) : NavDirections {
  override val actionId: Int get() = R.id.to_pokemon_event_selector

  override val arguments: Bundle get() {
    val result = Bundle()
    result.putInt("dex", this.dex)
    result.putString("resultKey", this.resultKey)
    return result
  }

  override fun toString(): String = "ToPokemonEventSelector(dex=$dex, resultKey=$resultKey)"
}
