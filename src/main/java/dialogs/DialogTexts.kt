package dialogs

import androidx.appcompat.app.AlertDialog
import app.util.showAsOverlay as overlay
import dev.icerock.moko.resources.desc.StringDesc

// app.util's dialog text helpers for texts that may be missing (a missing text leaves the part unset), under the
// package the coordinator's room chat and the raid room members window import them from.

fun AlertDialog.Builder.setTitleText(title: StringDesc?): AlertDialog.Builder = setTitle(title?.toString(context))

fun AlertDialog.Builder.setMessageText(message: StringDesc?): AlertDialog.Builder = setMessage(message?.toString(context))

@JvmName("setPositiveButtonTextOrNone")
fun AlertDialog.Builder.setPositiveButtonText(text: StringDesc?, callback: (() -> Unit)? = null): AlertDialog.Builder =
    setPositiveButton(text?.toString(context)) { _, _ -> callback?.invoke() }

fun AlertDialog.Builder.setNegativeButtonText(text: StringDesc?, callback: (() -> Unit)? = null): AlertDialog.Builder =
    setNegativeButton(text?.toString(context)) { _, _ -> callback?.invoke() }

fun AlertDialog.Builder.setNeutralButtonText(text: StringDesc?, callback: (() -> Unit)? = null): AlertDialog.Builder =
    setNeutralButton(text?.toString(context)) { _, _ -> callback?.invoke() }

/** Shows the dialog over other apps, as a floating window's dialogs are. */
fun AlertDialog.showAsOverlay() = overlay()
