/*
 * Navigation directions to the coupon selector that pack a result key, a coupon type and an
 * optional coupon array into a Bundle. The storage form for the type is chosen at runtime by
 * checking which interface Coupon.Type implements. hashCode and toString read the array's
 * contents, and a null array is allowed throughout.
 */
package app.navigation2

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import me.dravomex.network.model.Coupon
import me.pokemate.R

class ToCouponSelectorDirections(
  val resultKey: String,
  val couponType: Coupon.Type,
  val previouslySelectedCoupons: Array<out Coupon>?
) : NavDirections {
  override val actionId: Int
    get() = R.id.to_coupon_selector

  override val arguments: Bundle
    get() {
      val result = Bundle()
      result.putString("resultKey", this.resultKey)
      // The check is on the declared class, so the same branch is taken on every call. An enum
      // that is not Parcelable falls into the Serializable branch, since every enum is
      // Serializable. A type with neither interface makes every read of arguments throw.
      if (Parcelable::class.java.isAssignableFrom(Coupon.Type::class.java)) {
        result.putParcelable("couponType", this.couponType as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(Coupon.Type::class.java)) {
        result.putSerializable("couponType", this.couponType as Serializable)
      } else {
        throw UnsupportedOperationException(Coupon.Type::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      result.putParcelableArray("previouslySelectedCoupons", this.previouslySelectedCoupons)
      return result
    }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ToCouponSelectorDirections) return false
    if (this.resultKey != other.resultKey) return false
    if (this.couponType != other.couponType) return false
    if (this.previouslySelectedCoupons != other.previouslySelectedCoupons) return false
    return true
  }

  override fun hashCode(): Int {
    var result = this.resultKey.hashCode()
    result = 31 * result + this.couponType.hashCode()
    result = 31 * result + (previouslySelectedCoupons?.contentHashCode() ?: 0)
    return result
  }

  override fun toString(): String {
    return "ToCouponSelector(resultKey=${this.resultKey}, couponType=${this.couponType}, previouslySelectedCoupons=${this.previouslySelectedCoupons.contentToString()})"
  }
}
