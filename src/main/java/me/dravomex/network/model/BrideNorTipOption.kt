/*
 * Carries one integer that can be decoded from JSON and also passed between Android components as
 * a Parcelable.
 */
package me.dravomex.network.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

@Serializable
data class BrideNorTipOption(
    val value: Int = 0,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * createFromParcel reads back exactly one int, so any field added here must be written and
     * read in the same order.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(this.value)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BrideNorTipOption> = object : Parcelable.Creator<BrideNorTipOption> {
            override fun createFromParcel(parcel: Parcel): BrideNorTipOption {
                return BrideNorTipOption(parcel.readInt())
            }

            override fun newArray(size: Int): Array<BrideNorTipOption?> {
                return arrayOfNulls(size)
            }
        }
    }
}
