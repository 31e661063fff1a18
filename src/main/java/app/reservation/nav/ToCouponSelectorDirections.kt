/*
 * Describes navigation to the coupon selector as a fixed action id plus a Bundle that is rebuilt
 * from the three properties on every getArguments call. resultKey is written as a string,
 * couponType as Parcelable or Serializable depending on what the enum class implements, and the
 * coupon array as a parcelable array.
 */
package app.reservation.nav

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import me.dravomex.network.model.Coupon
import me.pokemate.R
import java.io.Serializable

data class ToCouponSelectorDirections(
    val resultKey: String,
    val couponType: Coupon.Type,
    val previouslySelectedCoupons: Array<Coupon>?
): NavDirections {
    override fun getActionId(): Int = R.id.to_coupon_selector
    override fun getArguments(): Bundle {
        val __result = Bundle()
        __result.putString("resultKey", this.resultKey)
        // Parcelable is tried before Serializable. A Kotlin enum that does not implement
        // Parcelable takes the Serializable branch, since java.lang.Enum implements Serializable.
        if (Parcelable::class.java.isAssignableFrom(Coupon.Type::class.java)) {
            __result.putParcelable("couponType", this.couponType as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(Coupon.Type::class.java)) {
            __result.putSerializable("couponType", this.couponType as Serializable?)
        } else {
            throw UnsupportedOperationException(Coupon.Type::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        // When the array is null the key is still written, with a null value.
        __result.putParcelableArray("previouslySelectedCoupons", this.previouslySelectedCoupons)
        return __result
    }

    /**
     * contentToString prints the coupons themselves rather than the array's identity string.
     */
    override fun toString(): String =
        "ToCouponSelector(resultKey=$resultKey, couponType=$couponType, previouslySelectedCoupons=${previouslySelectedCoupons.contentToString()})"
}
