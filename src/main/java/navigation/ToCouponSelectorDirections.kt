/*
 * Navigation action to the coupon selector, carrying a result key, the coupon type and an optional
 * array of already selected coupons. getArguments chooses the Bundle method for the coupon type at
 * runtime, by checking whether Coupon.Type is Parcelable or Serializable. It throws
 * UnsupportedOperationException when it is neither.
 */
package navigation

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import java.util.Arrays
import me.dravomex.network.model.Coupon
import me.pokemate.R

private class ToCouponSelector(
    val resultKey: String,
    val couponType: Coupon.Type,
    val previouslySelectedCoupons: Array<Coupon>?
) : NavDirections {
    override fun getActionId(): Int = R.id.to_coupon_selector

    override fun getArguments(): Bundle {
        val result = Bundle()
        result.putString("resultKey", this.resultKey)
        // The check is on the declared class, not the instance, so every call takes the same
        // branch; Parcelable is tried first, so a type implementing both is stored as Parcelable.
        if (Parcelable::class.java.isAssignableFrom(Coupon.Type::class.java)) {
            result.putParcelable("couponType", this.couponType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Coupon.Type::class.java)) {
            result.putSerializable("couponType", this.couponType as Serializable)
        } else {
            throw UnsupportedOperationException(Coupon.Type::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }

        // A null array is stored as a null value under the key, so the destination has to accept
        // the absence of a prior selection.
        result.putParcelableArray("previouslySelectedCoupons", this.previouslySelectedCoupons)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        } else if (other !is ToCouponSelector) {
            return false
        } else {
            if (resultKey != other.resultKey) {
                return false
            }
            if (couponType != other.couponType) {
                return false
            }
            return previouslySelectedCoupons == other.previouslySelectedCoupons
        }
    }

    override fun hashCode(): Int {
        // Arrays.hashCode hashes the array's contents and gives 0 for a null array.
        var result = resultKey.hashCode()
        result = 31 * result + couponType.hashCode()
        result = 31 * result + Arrays.hashCode(previouslySelectedCoupons)
        return result
    }

    override fun toString(): String {
        // Arrays.toString prints the coupons themselves, or "null" for a null array, rather than
        // an array identity.
        return "ToCouponSelector(resultKey=" + resultKey + ", couponType=" + couponType + ", previouslySelectedCoupons=" + Arrays.toString(previouslySelectedCoupons) + ")"
    }
}
