/*
 * Navigation directions for the to_coupon_selector action, which write resultKey, couponType and
 * previouslySelectedCoupons into a bundle under the keys that
 * CouponSelectorFragmentArgs.fromBundle reads.
 */
package app.trade2

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import me.dravomex.network.model.Coupon
import me.pokemate.R

data class ToCouponSelectorDirections(
    val resultKey: String,
    val couponType: Coupon.Type,
    val previouslySelectedCoupons: Array<Coupon>?
) : NavDirections {
    override val actionId: Int = R.id.to_coupon_selector

    override val arguments: Bundle
        get() {
            val result = Bundle()
            result.putString("resultKey", this.resultKey)
            // couponType is stored as a Parcelable when its class implements Parcelable and as a
            // Serializable otherwise. A class that is neither makes reading arguments throw
            // UnsupportedOperationException.
            if (Parcelable::class.java.isAssignableFrom(Coupon.Type::class.java)) {
                result.putParcelable("couponType", this.couponType as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(Coupon.Type::class.java)) {
                result.putSerializable("couponType", this.couponType as Serializable)
            } else {
                throw UnsupportedOperationException(
                    Coupon.Type::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            // A null array is stored as a null value under the key, and fromBundle accepts that
            // because it only requires the key to exist.
            result.putParcelableArray("previouslySelectedCoupons", this.previouslySelectedCoupons)
            return result
        }

    override fun toString(): String =
        "ToCouponSelector(resultKey=$resultKey, couponType=$couponType, previouslySelectedCoupons=${previouslySelectedCoupons.contentToString()})"
}
