/*
 * Event that opens the state picker on the Events receiver for the country captured at
 * construction.
 */
package me.dravomex.profile.edit

import me.dravomex.network.model.LocationItem
import me.dravomex.profile.edit.EditProfileViewModel.Events

class StateFieldClickedEvent(country: LocationItem) : (Events) -> Unit {
  private val country: LocationItem = country

  public override fun invoke(it: Events): Unit {
    it.openStatePicker(country)
  }
}
