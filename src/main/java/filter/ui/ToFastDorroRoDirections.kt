/*
 * Navigation action to the fast-move selector that passes a resultKey argument; the destination
 * must read it under that same key.
 */
package filter.ui

import android.os.Bundle
import androidx.navigation.NavDirections
import me.pokemate.R

data class ToFastDorroRoDirections(
  val resultKey: String,
) : NavDirections {
  override val actionId: Int get() = R.id.to_fast_move_selector

  override val arguments: Bundle get() {
    val result = Bundle()
    result.putString("resultKey", this.resultKey)
    return result
  }

  override fun toString(): String = "ToFastDorroRo(resultKey=$resultKey)"
}
