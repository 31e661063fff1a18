/*
 * Navigation action to the city selector that carries country and state ids and a resultKey. The
 * bundle keys must match the argument names the destination declares.
 */
package filter.ui

import android.os.Bundle
import androidx.navigation.NavDirections
import me.pokemate.R

data class ToCitySelectorDirections(
  val countryId: Int,
  val stateId: Int,
  val resultKey: String,
) : NavDirections {
  override fun getActionId(): Int = R.id.to_city_selector

  override fun getArguments(): Bundle {
    val result = Bundle()
    result.putInt("countryId", this.countryId)
    result.putInt("stateId", this.stateId)
    result.putString("resultKey", this.resultKey)
    return result
  }

  override fun toString(): String =
    "ToCitySelector(countryId=$countryId, stateId=$stateId, resultKey=$resultKey)"
}
