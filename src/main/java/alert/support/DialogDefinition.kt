/*
 * Holds a dialog's text and up to three optional buttons, each paired with an optional no-argument
 * click callback; only the message has no default.
 */
package alert.support

import dev.icerock.moko.resources.desc.StringDesc

data class DialogDefinition constructor(
    val title: StringDesc? = null,
    val message: StringDesc,
    val positiveButton: StringDesc? = null,
    val negativeButton: StringDesc? = null,
    val neutralButton: StringDesc? = null,
    val onPositiveButtonClicked: Function0<Unit>? = null,
    val onNegativeButtonClicked: Function0<Unit>? = null,
    val onNeutralButtonClicked: Function0<Unit>? = null
)
