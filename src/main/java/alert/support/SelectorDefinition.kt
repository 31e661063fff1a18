package alert.support

import android.os.Parcelable

/**
 * Title is required, while selectedOption and footnote may be null.
 */
data class SelectorDefinition(
    val title: q9.e_2,
    val selectedOption: Parcelable?,
    val options: List<PickerOption>,
    val footnote: q9.e_2?
)
