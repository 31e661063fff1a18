/*
 * Builds, but does not show, the confirmation dialog for a kick vote, with the user name filled
 * into kickVoteMessage. Its one positive button runs the given callback. Callers must show it
 * themselves, as the members window does with showAsOverlay.
 */
package me.dravomex.raid.members

import android.content.Context
import androidx.appcompat.app.AlertDialog
import app.util.setMessageText
import app.util.setPositiveButtonText
import app.util.setTitleText
import app.icons.StringIds
import app.observable.StringResolver
import me.dravomex.extensions.format

fun Context.createVoteToKickConfirmationAlert(
    userName: String,
    onPositiveButtonClicked: () -> Unit
): AlertDialog = AlertDialog.Builder(this)
    .setTitleText(StringResolver.resource(StringIds.kickVoteTitle))
    .setMessageText(
        format(StringIds.kickVoteMessage, userName)
    )
    .setPositiveButtonText(
        StringResolver.resource(StringIds.kickVoteConfirm)
    ) { onPositiveButtonClicked() }
    .create()
