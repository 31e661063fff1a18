/*
 * Parcelable picker option carrying display text, an optional price and icon, an optional
 * Parcelable value and two flags. writeToParcel and the nested creator must keep the same field
 * order, because the parcel has no field names. Booleans travel as the ints 1 or 0.
 */
package alert.support

import android.os.Parcel
import android.os.Parcelable

data class ProxySelectorOption(
    val text: String,
    val price: String?,
    val icon: Int?,
    val value: Parcelable?,
    val enabled: Boolean,
    val displaySubscriptionFreeLabel: Boolean
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(text)
        out.writeString(price)
        // A presence flag precedes the optional icon.
        if (icon == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(icon)
        }
        // Nested with the caller's flags and read back later with this class's class loader.
        out.writeParcelable(value, flags)
        out.writeInt(if (enabled) 1 else 0)
        out.writeInt(if (displaySubscriptionFreeLabel) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ProxySelectorOption> = ProxySelectorOptionCreator()
    }

    class ProxySelectorOptionCreator : Parcelable.Creator<ProxySelectorOption> {
        /**
         * Reads fields in write order, and readString()!! throws if text was null. For the icon, a
         * leading 0 yields null, while 1 makes the next int the icon, so an icon of 5 reads as 1,
         * 5 → 5.
         */
        override fun createFromParcel(parcel: Parcel): ProxySelectorOption = ProxySelectorOption(
            parcel.readString()!!,
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            parcel.readParcelable(ProxySelectorOption::class.java.classLoader),
            parcel.readInt() != 0,
            parcel.readInt() != 0
        )

        override fun newArray(size: Int): Array<ProxySelectorOption?> {
            return arrayOfNulls(size)
        }
    }
}
