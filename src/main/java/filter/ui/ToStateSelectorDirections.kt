/*
 * Navigation action to the state selector that carries a country id and a resultKey. The bundle
 * keys must match the argument names the destination declares.
 */
package filter.ui

import android.os.Bundle
import androidx.navigation.NavDirections
import me.pokemate.R

data class ToStateSelectorDirections(
  val countryId: Int,
  val resultKey: String,
) : NavDirections {
  override fun getActionId(): Int = R.id.to_state_selector

  override fun getArguments(): Bundle {
    val result = Bundle()
    result.putInt("countryId", this.countryId)
    result.putString("resultKey", this.resultKey)
    return result
  }

  override fun toString(): String = "ToStateSelector(countryId=$countryId, resultKey=$resultKey)"
}
