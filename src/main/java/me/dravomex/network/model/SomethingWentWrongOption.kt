/*
 * Wraps one id so it can be JSON-serialized and also passed through a Parcel; writeToParcel writes
 * only the id string, and CREATOR reads it back in that same order.
 */
package me.dravomex.network.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

@Serializable
data class SomethingWentWrongOption(
    val id: String,
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SomethingWentWrongOption> =
            object : Parcelable.Creator<SomethingWentWrongOption> {
                override fun createFromParcel(source: Parcel): SomethingWentWrongOption {
                    // The !! throws if the parcel yields a null string at this position.
                    return SomethingWentWrongOption(source.readString()!!)
                }

                override fun newArray(size: Int): Array<SomethingWentWrongOption?> {
                    return arrayOfNulls(size)
                }
            }
    }

    /**
     * Returning 0 reports that the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(
        dest: Parcel,
        flags: Int,
    ) {
        dest.writeString(this.id)
    }
}
