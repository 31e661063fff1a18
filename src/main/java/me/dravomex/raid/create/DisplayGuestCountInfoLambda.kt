/*
 * True whenever a guest count limit info value is present, and false for null.
 */
package me.dravomex.raid.create

import ui.text.e_2

class DisplayGuestCountInfoLambda : Function1<e_2?, Boolean> {
  override operator fun invoke(guestCountLimitInfo: e_2?): Boolean {
    return ( guestCountLimitInfo != null )
  }
}
