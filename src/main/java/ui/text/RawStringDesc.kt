/*
 * Wraps a fixed string that resolves to itself regardless of the Context and can be put into a
 * Parcel.
 */
package ui.text

import android.content.Context
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class RawStringDesc(private val string: String) : StringDesc, Parcelable {

    override fun resolve(context: Context): String = string
}
