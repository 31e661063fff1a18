package dialogs

import androidx.appcompat.app.AlertDialog
import dev.icerock.moko.resources.desc.StringDesc
import app.util.setMessageText as messageText
import app.util.setNegativeButtonText as negativeButtonText
import app.util.setTitleText as titleText
import app.util.showAsOverlay as overlay

// app.util's dialog helpers under the package the raid room members window imports them from.

fun AlertDialog.Builder.setTitleText(title: StringDesc): AlertDialog.Builder = titleText(title)

fun AlertDialog.Builder.setMessageText(message: StringDesc): AlertDialog.Builder = messageText(message)

fun AlertDialog.Builder.setNegativeButtonText(text: StringDesc, callback: (() -> Unit)? = null): AlertDialog.Builder =
    negativeButtonText(text, callback)

/** Shows the dialog over other apps, as a floating window's dialogs are. */
fun AlertDialog.showAsOverlay() = overlay()
