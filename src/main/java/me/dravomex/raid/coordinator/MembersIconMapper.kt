/*
 * Maps visibility to the active or inactive members icon's drawable resource id.
 */
package me.dravomex.raid.coordinator

import app.icons.DrawableIds

object MembersIconMapper : Function1<Boolean, Any> {
  override fun invoke(isVisible: Boolean) = (if (isVisible) DrawableIds.membersIconActive else DrawableIds.membersIconInactive).drawableResId
}
