package me.dravomex.raid.members

import android.content.Context
import androidx.appcompat.app.AlertDialog
import dialogs.setMessageText
import dialogs.setPositiveButtonText
import dialogs.setTitleText
import app.icons.StringIds
import app.observable.StringResolver

/**
 * Builds the dialog without showing it, so the caller decides how to display it. Only a positive
 * button is set.
 */
fun Context.createVoteToKickConfirmationAlert(
    userName: String,
    onPositiveButtonClicked: () -> Unit
): AlertDialog = AlertDialog.Builder(this)
    .setTitleText(StringResolver.fromResource(StringIds.kickVoteTitle))
    .setMessageText(
        StringResolver.formatted(StringIds.kickVoteMessage, userName)
    )
    .setPositiveButtonText(
        StringResolver.fromResource(StringIds.kickVoteConfirm)
    ) { onPositiveButtonClicked() }
    .create()
