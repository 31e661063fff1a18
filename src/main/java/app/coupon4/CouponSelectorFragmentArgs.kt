/*
 * Reads the coupon selector's three arguments from a navigation bundle and holds them as typed
 * values, hashing and printing the coupon array by its contents. fromBundle requires every key to
 * be present and throws IllegalArgumentException when one is missing. It reads the same keys that
 * ToCouponSelectorDirections writes.
 */
package app.coupon4

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import me.dravomex.network.model.Coupon

class CouponSelectorFragmentArgs(
    val resultKey: String,
    val couponType: Coupon.Type,
    val previouslySelectedCoupons: Array<Coupon>?
) : NavArgs {
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is CouponSelectorFragmentArgs) {
            return false
        }
        if (resultKey != other.resultKey) {
            return false
        }
        if (couponType != other.couponType) {
            return false
        }
        if (previouslySelectedCoupons != other.previouslySelectedCoupons) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        var result = 0
        // Folds the fields with multiplier 31 starting from 0, which gives 961 times the resultKey
        // hash, plus 31 times the couponType hash, plus the array content hash.
        result = 31 * result + resultKey.hashCode()
        result = 31 * result + couponType.hashCode()
        // contentHashCode hashes the elements and gives 0 for a null array.
        result = 31 * result + previouslySelectedCoupons.contentHashCode()
        return result
    }

    override fun toString(): String {
        return "CouponSelectorFragmentArgs(resultKey=$resultKey, couponType=$couponType, previouslySelectedCoupons=${previouslySelectedCoupons.contentToString()})"
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CouponSelectorFragmentArgs {
            // Sets the class loader so that the Coupon parcelables in the bundle can be
            // unparcelled with the app's classes.
            bundle.classLoader = CouponSelectorFragmentArgs::class.java.classLoader
            val resultKey: String
            if (bundle.containsKey("resultKey")) {
                // A key that is present but holds null still throws, because resultKey is
                // non-null.
                resultKey = bundle.getString("resultKey") ?: throw IllegalArgumentException("Argument \"resultKey\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"resultKey\" is missing and does not have an android:defaultValue")
            }
            val couponType: Coupon.Type
            if (bundle.containsKey("couponType")) {
                // couponType is read only if Coupon.Type is Parcelable or Serializable; otherwise
                // an UnsupportedOperationException is thrown even when the key exists.
                if (Parcelable::class.java.isAssignableFrom(Coupon.Type::class.java) || Serializable::class.java.isAssignableFrom(
                        Coupon.Type::class.java
                    )
                ) {
                    couponType = bundle.get("couponType") as Coupon.Type? ?: throw IllegalArgumentException("Argument \"couponType\" is marked as non-null but was passed a null value.")
                } else {
                    throw UnsupportedOperationException(
                        Coupon.Type::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
            } else {
                throw IllegalArgumentException("Required argument \"couponType\" is missing and does not have an android:defaultValue")
            }
            val previouslySelectedCoupons: Array<Coupon>?
            if (bundle.containsKey("previouslySelectedCoupons")) {
                val parcelableArray = bundle.getParcelableArray("previouslySelectedCoupons")
                // Copies the values one element at a time into an Array<Coupon>, because the
                // returned Parcelable array cannot be cast as a whole. A null array stays null,
                // and an element that is not a Coupon throws ClassCastException.
                previouslySelectedCoupons = parcelableArray?.size?.let { array ->
                    Array(array) { i ->
                        parcelableArray[i] as Coupon
                    }
                }
            } else {
                // The value may be null, but the key itself is required.
                throw IllegalArgumentException("Required argument \"previouslySelectedCoupons\" is missing and does not have an android:defaultValue")
            }
            return CouponSelectorFragmentArgs(resultKey, couponType, previouslySelectedCoupons)
        }
    }
}
