/*
 * Holds one product's id, type, price text and amount, title, currency and original id as a
 * Parcelable value. Writing and reading follow one fixed field order, and the companion object
 * rebuilds instances from a parcel.
 */
package app.billing

import android.os.Parcel
import android.os.Parcelable

data class SkuDetails2(
    val sku: String,
    val type: String,
    @JvmField
    val price: String,
    val priceAmount: Double,
    val title: String,
    val currencyCode: String,
    val originalSku: String,
) : Parcelable {

    /**
     * Fields are written in constructor order, and createFromParcel reads them back in that same
     * order, so any reordering or added field must change both methods together.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(sku)
        parcel.writeString(type)
        parcel.writeString(price)
        parcel.writeDouble(priceAmount)
        parcel.writeString(title)
        parcel.writeString(currencyCode)
        parcel.writeString(originalSku)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String {
        return "SkuDetails(sku=$sku, type=$type, price=$price, priceAmount=$priceAmount, title=$title, " +
            "currencyCode=$currencyCode, originalSku=$originalSku)"
    }

    /**
     * Named CREATOR so Android's parcel machinery finds it as the static creator field.
     */
    companion object CREATOR : Parcelable.Creator<SkuDetails2> {
        override fun createFromParcel(parcel: Parcel): SkuDetails2 {
            // The non-null assertions hold because writeToParcel only writes these non-null
            // properties.
            return SkuDetails2(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readDouble(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<SkuDetails2?> {
            return arrayOfNulls(size)
        }
    }
}
