package me.dravomex.friendship.promotion

import app.observable.g_2
import resources.MR

object AddButtonText : (Boolean) -> Any {
  override fun invoke(p1: Boolean): Any {
    val shouldUpgrade = p1

    // A true flag selects the promote wording over the add-to-list text.
    if (shouldUpgrade) {
      return g_2.i(MR.strings.promoteActionText)
    }

    return g_2.i(MR.strings.addToListText)
  }

}
