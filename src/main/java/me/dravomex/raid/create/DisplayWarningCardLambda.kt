/*
 * True whenever a warning message is present, and false for null.
 */
package me.dravomex.raid.create

import ui.text.e_2

class DisplayWarningCardLambda : Function1<e_2?, Boolean> {
  override operator fun invoke(warningMessage: e_2?): Boolean {
    return ( warningMessage != null )
  }
}
