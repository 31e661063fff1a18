package util

import androidx.appcompat.app.AlertDialog
import dev.icerock.moko.resources.desc.StringDesc
import app.util.createAndShow as showBuilt
import app.util.setMessageText as messageText
import app.util.setNegativeButtonTextNoCallback as negativeButtonText
import app.util.setPositiveButtonText as positiveButtonText
import app.util.setPositiveButtonTextNoCallback as positiveButtonTextOnly
import app.util.setTitleText as titleText
import app.util.showAsOverlay as overlay

// app.util's dialog helpers under the names the raid room window calls: a floating window's
// dialogs are shown over other apps.

/** Builds the dialog and shows it over other apps. */
fun createAndShow(builder: AlertDialog.Builder) = builder.showBuilt()

/** Shows [dialog] over other apps. */
fun showAsOverlay(dialog: AlertDialog) = dialog.overlay()

fun AlertDialog.Builder.setTitleText(title: StringDesc): AlertDialog.Builder = titleText(title)

fun AlertDialog.Builder.setMessageText(message: StringDesc): AlertDialog.Builder = messageText(message)

fun AlertDialog.Builder.setPositiveButtonText(text: StringDesc, callback: () -> Unit): AlertDialog.Builder = positiveButtonText(text, callback)

fun AlertDialog.Builder.setPositiveButtonTextNoCallback(text: StringDesc): AlertDialog.Builder = positiveButtonTextOnly(text)

fun AlertDialog.Builder.setNegativeButtonTextNoCallback(text: StringDesc): AlertDialog.Builder = negativeButtonText(text)
