package alert.support

import dev.icerock.moko.resources.desc.StringDesc

/**
 * The dialog as the nudge words it: [description] is the message, the confirm label goes in
 * [toButtonText] and the cancel label in [completeButtonText].
 */
fun DialogDefinition(
    title: StringDesc?,
    description: StringDesc,
    toButtonText: StringDesc?,
    completeButtonText: StringDesc?,
    onPositiveButtonClicked: (() -> Unit)?,
) = DialogDefinition(
    title = title,
    message = description,
    positiveButton = toButtonText,
    negativeButton = completeButtonText,
    onPositiveButtonClicked = onPositiveButtonClicked,
)
