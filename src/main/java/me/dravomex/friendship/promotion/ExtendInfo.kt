/*
 * Builds the confirm-add message from two integers and the resource from
 * StringIds.toPrimaryColor(), matching the message OpenAddToListDialogEvent formats.
 */
package me.dravomex.friendship.promotion

import app.icons.StringIds
import app.observable.StringResolver
import me.dravomex.extensions.format
import app.ui.style.toPrimaryColor

object ExtendInfo : (Int, Int) -> Any? {
  override fun invoke(p1: Int, p2: Int): Any {
    return StringIds.confirmAddMessage.format(p1, p2, StringResolver.resource(StringIds.toPrimaryColor()))
  }
}
