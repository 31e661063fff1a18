package dialogs

import androidx.appcompat.app.AlertDialog
import dev.icerock.moko.resources.desc.StringDesc
import app.util.setPositiveButtonText as positiveButtonText

/** app.util's dialog button helper, under the package the showdown screen imports it from. */
fun AlertDialog.Builder.setPositiveButtonText(text: StringDesc, callback: (() -> Unit)? = null): AlertDialog.Builder =
    positiveButtonText(text, callback)
