/*
 * Navigation directions for the coupon selector: a result key, a coupon type and an optional array
 * of already chosen coupons are packed into the argument Bundle, with equals, hashCode and
 * toString built over those three values.
 */
package reservation.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import me.dravomex.network.model.Coupon
import me.pokemate.R

class ToCouponSelector(
    val resultKey: String
    , val couponType: Coupon.Type
    , val previouslySelectedCoupons: Array<Coupon>?
) : NavDirections {
    override fun getActionId(): Int = R.id.to_coupon_selector

    override fun getArguments(): Bundle {
        val bundle = Bundle()
        bundle.putString("resultKey", this.resultKey)
        // Coupon.Type is stored as Parcelable when it implements that interface and as
        // Serializable otherwise; a type that is neither makes getArguments throw
        // UnsupportedOperationException.
        if (Parcelable::class.java.isAssignableFrom(Coupon.Type::class.java)) {
            bundle.putParcelable("couponType", this.couponType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Coupon.Type::class.java)) {
            bundle.putSerializable("couponType", this.couponType as Serializable)
        } else {
            throw UnsupportedOperationException(Coupon.Type::class.java.name + " must implement Parcelable" +
                " or Serializable or must be an Enum.")
        }

        // A null array is stored as a null entry under this key.
        bundle.putParcelableArray("previouslySelectedCoupons", this.previouslySelectedCoupons)
        return bundle
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is ToCouponSelector) return false
        if (resultKey != other.resultKey) return false
        if (couponType != other.couponType) return false
        if (previouslySelectedCoupons != other.previouslySelectedCoupons) return false

        return true
    }

    override fun hashCode(): Int {
        var result = resultKey.hashCode()
        result = 31 * result + couponType.hashCode()
        // A null array contributes 0; otherwise the hash is taken over the array's elements.
        result = 31 * result + (previouslySelectedCoupons?.contentHashCode() ?: 0)
        return result
    }

    override fun toString(): String =
            "ToCouponSelector(resultKey=$resultKey, couponType=$couponType, previouslySelectedCoupons=${previouslySelectedCoupons.contentToString()})"
}
