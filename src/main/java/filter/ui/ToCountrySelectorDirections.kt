/*
 * Navigation action to the country selector that carries a selection mode and a resultKey in its
 * argument bundle.
 */
package filter.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import me.dravomex.geo.CountrySelectorViewModel
import me.pokemate.R
import java.io.Serializable

data class ToCountrySelectorDirections(
  val mode: CountrySelectorViewModel.Mode,
  val resultKey: String,
) : NavDirections {
  override fun getActionId(): Int = R.id.to_country_selector

  override fun getArguments(): Bundle {
    val result = Bundle()
    // Chooses at run time how to store the mode, based on its class. It is stored as Parcelable if
    // the class implements that, otherwise as Serializable, which covers enums. If the class is
    // neither, building the arguments throws.
    if (Parcelable::class.java.isAssignableFrom(CountrySelectorViewModel.Mode::class.java)) {
      result.putParcelable("mode",
          this.mode as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(CountrySelectorViewModel.Mode::class.java)) {
      result.putSerializable("mode", this.mode)
    } else {
      throw UnsupportedOperationException(CountrySelectorViewModel.Mode::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    result.putString("resultKey", this.resultKey)
    return result
  }

  override fun toString(): String = "ToCountrySelector(mode=$mode, resultKey=$resultKey)"
}
