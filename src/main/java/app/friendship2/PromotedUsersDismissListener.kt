/*
 * Dismisses the given dialog when the promoted-users dialog view model reports its action.
 */
package app.friendship2

import androidx.appcompat.app.AlertDialog
import me.dravomex.friendship.promotion.PromotedUsersDialogViewModel

class PromotedUsersDismissListener(
    private val dialog: AlertDialog
) : PromotedUsersDialogViewModel.ActionListener {
    override fun onAction() {
        dialog.dismiss()
    }
}
