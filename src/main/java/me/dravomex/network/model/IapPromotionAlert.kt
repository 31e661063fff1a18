/*
 * An in-app purchase promotion alert from the server, decoded from JSON by kotlinx.serialization
 * under the serial name "iap_promotion". It can also be sent between Android components as a
 * Parcelable. writeToParcel writes each property in a fixed order, and IapPromotionAlertCreator
 * reads them back in that same order, so the two lists must change together. Nullable strings
 * travel through plain writeString/readString, the one nullable Int carries a presence flag, and
 * the Boolean travels as an int.
 */
package me.dravomex.network.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("iap_promotion")
data class IapPromotionAlert(
    @SerialName("campaign_id")
    val campaignId: String,

    @SerialName("experiment")
    val experimentCode: String? = null,

    val sku: String,

    @SerialName("old_sku")
    val oldSku: String,

    @SerialName("background_url")
    val backgroundUrl: String? = null,

    @SerialName("icon_url")
    @JvmField
    val iconUrl: String,

    @SerialName("background_color")
    @JvmField
    val backgroundColor: String? = null,

    val title: String?,

    @SerialName("badge_text")
    val badgeText: String? = null,

    @SerialName("remaining_time_seconds")
    val remainingTimeSeconds: Int? = null,

    @SerialName("title_text_color")
    val titleTextColor: String,

    @SerialName("badge_background_color")
    val badgeBackgroundColor: String,

    @SerialName("badge_background_stroke_color")
    val badgeBackgroundStrokeColor: String,

    @SerialName("badge_text_color")
    val badgeTextColor: String,

    @SerialName("coin_amount")
    val coinAmount: Int,

    @SerialName("old_coin_amount")
    val oldCoinAmount: Int,

    @SerialName("coin_amount_text_color")
    val coinAmountTextColor: String,

    @SerialName("coin_type_text_color")
    val coinTypeTextColor: String,

    @SerialName("old_price_text_color")
    val oldPriceTextColor: String,

    @SerialName("new_price_text_color")
    val newPriceTextColor: String,

    @SerialName("one_tap_purchase")
    val oneTapPurchase: Boolean,

    @SerialName("button_text")
    @JvmField
    val buttonText: String,

    @SerialName("button_text_color")
    @JvmField
    val buttonTextColor: String,

    @SerialName("button_background_color")
    @JvmField
    val buttonBackgroundColor: String,

    @SerialName("object_id")
    val objectId: Int
) : ServerAlertResponse(), Parcelable {
    // Reads values strictly in the order writeToParcel wrote them, because a Parcel holds no field
    // names. The !! on required strings throws if a null is read there, for example after the two
    // orders drift apart.
    class IapPromotionAlertCreator : Parcelable.Creator<IapPromotionAlert> {
        override fun createFromParcel(parcel: Parcel) = IapPromotionAlert(
            campaignId = parcel.readString()!!,
            experimentCode = parcel.readString(),
            sku = parcel.readString()!!,
            oldSku = parcel.readString()!!,
            backgroundUrl = parcel.readString(),
            iconUrl = parcel.readString()!!,
            backgroundColor = parcel.readString(),
            title = parcel.readString(),
            badgeText = parcel.readString(),
            // A presence flag precedes the optional value
            remainingTimeSeconds = if (parcel.readInt() == 0) null else parcel.readInt(),
            titleTextColor = parcel.readString()!!,
            badgeBackgroundColor = parcel.readString()!!,
            badgeBackgroundStrokeColor = parcel.readString()!!,
            badgeTextColor = parcel.readString()!!,
            coinAmount = parcel.readInt(),
            oldCoinAmount = parcel.readInt(),
            coinAmountTextColor = parcel.readString()!!,
            coinTypeTextColor = parcel.readString()!!,
            oldPriceTextColor = parcel.readString()!!,
            newPriceTextColor = parcel.readString()!!,
            oneTapPurchase = parcel.readInt() != 0,
            buttonText = parcel.readString()!!,
            buttonTextColor = parcel.readString()!!,
            buttonBackgroundColor = parcel.readString()!!,
            objectId = parcel.readInt()
        )

        /**
         * Returns n empty slots for the framework to fill when it unparcels arrays of this type.
         */
        override fun newArray(n: Int): Array<IapPromotionAlert?> = arrayOfNulls(n)
    }

    // Zero means the parcel carries no special objects such as file descriptors.
    override fun describeContents() = 0

    // Every write here pairs with one read in createFromParcel, in the same position, so any added
    // or moved property must be changed in both places.
    override fun writeToParcel(out: Parcel, i: Int) {
        out.writeString(campaignId)
        out.writeString(experimentCode)
        out.writeString(sku)
        out.writeString(oldSku)
        out.writeString(backgroundUrl)
        out.writeString(iconUrl)
        out.writeString(backgroundColor)
        out.writeString(title)
        out.writeString(badgeText)
        // The local copy lets the null check smart-cast to Int. A null value writes a single 0,
        // while 42 writes 1 followed by 42, which the reader decodes as flag then value.
        val remaining = remainingTimeSeconds
        if (remaining == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(remaining)
        }
        out.writeString(titleTextColor)
        out.writeString(badgeBackgroundColor)
        out.writeString(badgeBackgroundStrokeColor)
        out.writeString(badgeTextColor)
        out.writeInt(coinAmount)
        out.writeInt(oldCoinAmount)
        out.writeString(coinAmountTextColor)
        out.writeString(coinTypeTextColor)
        out.writeString(oldPriceTextColor)
        out.writeString(newPriceTextColor)
        // Encodes the Boolean as 1 or 0, and the reader treats any nonzero int as true.
        out.writeInt(if (oneTapPurchase) 1 else 0)
        out.writeString(buttonText)
        out.writeString(buttonTextColor)
        out.writeString(buttonBackgroundColor)
        out.writeInt(objectId)
    }

    companion object {
        @JvmField
        val CREATOR = IapPromotionAlertCreator()
    }
}
