/*
 * Navigation action to_country_selector passing a selector mode and a resultKey; each call to
 * getArguments builds a new Bundle.
 */
package app.navigation3

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import me.dravomex.geo.CountrySelectorViewModel
import me.pokemate.R
import java.io.Serializable

data class ToCountrySelector(
  val mode: CountrySelectorViewModel.Mode,

  val resultKey: String
) : NavDirections {
  @Override
  override fun getActionId(): Int = R.id.to_country_selector

  @Override
  override fun getArguments(): Bundle {
    val result = Bundle()
    // Parcelable is tried first, then Serializable; an enum Mode is Serializable, so it goes
    // through putSerializable, and a type that is neither throws before resultKey is written.
    if (Parcelable::class.java.isAssignableFrom(CountrySelectorViewModel.Mode::class.java)) {
      result.putParcelable("mode", this.mode as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(CountrySelectorViewModel.Mode::class.java)) {
      result.putSerializable("mode", this.mode as Serializable)
    } else {
      throw UnsupportedOperationException(CountrySelectorViewModel.Mode::class.java.getName() +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    result.putString("resultKey", this.resultKey)
    return result
  }
}
