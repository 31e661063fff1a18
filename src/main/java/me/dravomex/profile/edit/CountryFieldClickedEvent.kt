/*
 * Dispatchable event that opens the country picker on the Events receiver.
 */
package me.dravomex.profile.edit

import me.dravomex.profile.edit.EditProfileViewModel.Events

object CountryFieldClickedEvent : (Events) -> Unit {
  public override fun invoke(it: Events): Unit {
    it.openCountryPicker()
  }
}
