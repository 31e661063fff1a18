package alert.support

import android.os.Parcelable
import dev.icerock.moko.resources.desc.StringDesc

/**
 * One option of a [SelectorDefinition]; [value] is what a selection hands back.
 */
data class PickerOption @JvmOverloads constructor(
    val text: StringDesc,
    val price: StringDesc? = null,
    val icon: Int? = null,
    val value: Parcelable?,
    val enabled: Boolean = true,
    val displaySubscriptionFreeLabel: Boolean = false,
    val color: Int? = null
)
