/*
 * Callback that does nothing, used where a dialog button needs no action.
 */
package me.dravomex.friendship.friendslist

import kotlin.Unit

object InteractionClickedMenuNoOpLambda : () -> Unit {
  override operator fun invoke() {
    // no-op
  }
}
