/*
 * Parcelable pairing of a floating window tag with its optional arguments.
 */
package app.floating

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class FloatingWindowFragmentDirection(
    val tag: String,
    val args: FloatingWindowArgs?,
) : Parcelable
