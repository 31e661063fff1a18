/*
 * Picks the add button label from one flag: the promote action text when true, otherwise the
 * add-to-list text.
 */
package me.dravomex.friendship.promotion

import app.icons.StringIds
import dev.icerock.moko.resources.desc.StringDesc
import app.observable.StringResolver

object AddButtonText : (Boolean) -> StringDesc {
  override fun invoke(p1: Boolean): StringDesc {
    val shouldUpgrade = p1

    if (shouldUpgrade) {
      return StringResolver.resource(StringIds.promoteActionText)
    }

    return StringResolver.resource(StringIds.addToListText)
  }

}
