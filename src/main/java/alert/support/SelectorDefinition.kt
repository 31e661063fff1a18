/*
 * Describes a selector: title, options, the currently selected value and an optional footnote.
 */
package alert.support

import android.os.Parcelable
import dev.icerock.moko.resources.desc.StringDesc

data class SelectorDefinition(
    val title: StringDesc,
    val selectedOption: Parcelable?,
    val options: List<PickerOption>,
    val footnote: StringDesc?
)
