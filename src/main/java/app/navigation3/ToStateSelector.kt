/*
 * Navigation action to_state_selector whose new Bundle holds countryId as an Int and resultKey as
 * a String, under keys named after the properties.
 */
package app.navigation3

import android.os.Bundle
import androidx.navigation.NavDirections
import me.pokemate.R

data class ToStateSelector(
  val countryId: Int,

  val resultKey: String
) : NavDirections {
  @Override
  override fun getActionId(): Int = R.id.to_state_selector

  @Override
  override fun getArguments(): Bundle {
    val result = Bundle()
    result.putInt("countryId", this.countryId)
    result.putString("resultKey", this.resultKey)
    return result
  }
}
