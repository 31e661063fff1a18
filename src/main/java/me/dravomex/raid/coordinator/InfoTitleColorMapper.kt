/*
 * Maps a selected flag to a hex color string, choosing the value from the current app variant's
 * ordinal.
 */
package me.dravomex.raid.coordinator

import app.core2.AppState
import kotlin.NoWhenBranchMatchedException

object InfoTitleColorMapper : Function1<Boolean, String> {
  // Colors are keyed by the ordinal of the current app variant.
  override fun invoke(isSelected: Boolean) = if (isSelected) {
    // Ordinals 2 and 4 share one selected color. Any ordinal outside 0 to 4 throws.
    when(AppState.currentApp.ordinal) {
      0 -> "#4F62C7"
      1 -> "#138592"
      2 -> "#395FAA"
      3 -> "#6B58D5"
      4 -> "#395FAA"
      else -> throw NoWhenBranchMatchedException()
    }
  } else {
    // Every ordinal except 0 falls back to "#8A8A8E" when not selected.
    when(AppState.currentApp.ordinal) {
      0 -> "#7A7E90"
      1 -> "#8A8A8E"
      2 -> "#8A8A8E"
      3 -> "#8A8A8E"
      4 -> "#8A8A8E"
      else -> throw NoWhenBranchMatchedException()
    }
  }
}
