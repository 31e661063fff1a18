/*
 * Carries an in-app-purchase promotion alert between screens as navigation arguments. toBundle
 * stores the alert as Parcelable when its type allows it and as Serializable otherwise. fromBundle
 * reverses this, requiring the "alert" key to be present with a non-null value.
 */
package promotion

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import me.dravomex.alert.Alert

data class IapPromotionArgs(val alert: Alert.IapPromotion) : NavArgs {
    override fun toString(): String = "IapPromotionDialogFragmentArgs(alert=$alert)"

    fun toBundle(): Bundle = Bundle().apply {
        // The branch depends on the class, not on the value, so it is fixed for the type. A type
        // that is neither Parcelable nor Serializable fails at the Serializable cast.
        if (Parcelable::class.java.isAssignableFrom(Alert.IapPromotion::class.java)) {
            putParcelable("alert", alert as Parcelable)
        } else {
            putSerializable("alert", alert as Serializable)
        }
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): IapPromotionArgs {
            bundle.setClassLoader(IapPromotionArgs::class.java.classLoader)
            // Checks run in a fixed order: key presence first, then type support, then a null
            // value, each with its own exception.
            if (!bundle.containsKey("alert")) {
                throw IllegalArgumentException(
                    "Required argument \"alert\" is missing and does not have an android:defaultValue"
                )
            }
            if (!Parcelable::class.java.isAssignableFrom(Alert.IapPromotion::class.java)
                && !Serializable::class.java.isAssignableFrom(Alert.IapPromotion::class.java)
            ) {
                throw UnsupportedOperationException(
                    "${Alert.IapPromotion::class.java.name} must implement Parcelable or Serializable or must be an Enum."
                )
            }
            // The untyped value is cast to a nullable type first, so a stored null reaches the
            // elvis and throws IllegalArgumentException.
            val alert = bundle["alert"] as Alert.IapPromotion?
                ?: throw IllegalArgumentException(
                    "Argument \"alert\" is marked as non-null but was passed a null value."
                )
            return IapPromotionArgs(alert)
        }
    }
}
