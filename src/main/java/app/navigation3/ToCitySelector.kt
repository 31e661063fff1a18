/*
 * Navigation action to_city_selector whose Bundle carries countryId, stateId and resultKey under
 * keys matching the property names; each call to getArguments builds a new Bundle.
 */
package app.navigation3

import android.os.Bundle
import androidx.navigation.NavDirections
import me.pokemate.R

data class ToCitySelector(
  val countryId: Int,

  val stateId: Int,

  val resultKey: String
) : NavDirections {
  @Override
  override fun getActionId(): Int = R.id.to_city_selector

  @Override
  override fun getArguments(): Bundle {
    val result = Bundle()
    result.putInt("countryId", this.countryId)
    result.putInt("stateId", this.stateId)
    result.putString("resultKey", this.resultKey)
    return result
  }
}
