/*
 * A dispatchable event: when run against an Events receiver, it opens the city picker for the
 * country and state captured at construction.
 */
package me.dravomex.profile.edit

import me.dravomex.network.model.LocationItem
import me.dravomex.profile.edit.EditProfileViewModel.Events

class CityFieldClickedEvent(country: LocationItem, state: LocationItem) : (Events) -> Unit {
  private val country: LocationItem = country

  private val state: LocationItem = state

  public override fun invoke(it: Events): Unit {
    it.openCityPicker(country, state)
  }
}
