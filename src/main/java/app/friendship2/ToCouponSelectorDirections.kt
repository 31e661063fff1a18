/*
 * Describes navigation to the coupon selector with a result key, a coupon type and an optional
 * array of coupons chosen before. arguments rebuilds the Bundle each time. It stores couponType as
 * Parcelable when Coupon.Type implements that interface and as Serializable otherwise, and it
 * stores the coupon array as a Parcelable array, including when the array is null.
 */
package app.friendship2

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import me.dravomex.network.model.Coupon
import me.pokemate.R
import java.io.Serializable

class ToCouponSelectorDirections(
    val resultKey: String,
    val couponType: Coupon.Type,
    val previouslySelectedCoupons: Array<Coupon>?
) : NavDirections {
    override val arguments get() = Bundle().apply {
        putString("resultKey", this@ToCouponSelectorDirections.resultKey)
        if (Parcelable::class.java.isAssignableFrom(Coupon.Type::class.java)) {
            putParcelable("couponType", this@ToCouponSelectorDirections.couponType)
        } else if (Serializable::class.java.isAssignableFrom(Coupon.Type::class.java)) {
            putSerializable("couponType", this@ToCouponSelectorDirections.couponType as Serializable)
        } else {
            // This is reached only if Coupon.Type implements neither interface, and every
            // arguments read would then throw.
            throw UnsupportedOperationException(Coupon.Type::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        putParcelableArray("previouslySelectedCoupons", this@ToCouponSelectorDirections.previouslySelectedCoupons)
    }

    override val actionId get() = R.id.to_coupon_selector

    override fun equals(other: Any?): Boolean { 
        if (this === other) return true
        if (other?.javaClass != javaClass) return false

        other as ToCouponSelectorDirections

        if (resultKey != other.resultKey) return false
        if (couponType != other.couponType) return false
        // The coupon array is compared by content
        if (!previouslySelectedCoupons.contentEquals(other.previouslySelectedCoupons)) return false

        return true
    }

    override fun hashCode(): Int {
        var result = resultKey.hashCode()
        result = 31 * result + couponType.hashCode()
        // Content hashing keeps the hash consistent with contentEquals in equals. A null array
        // adds 0, while an empty array adds 1, the content hash of an empty array.
        result = 31 * result + (previouslySelectedCoupons?.contentHashCode() ?: 0)
        return result
    }

    /**
     * contentToString prints the coupons themselves, or "null" for a null array.
     */
    override fun toString() =
        "ToCouponSelector(resultKey=$resultKey, couponType=$couponType, previouslySelectedCoupons=${previouslySelectedCoupons.contentToString()})"
}
