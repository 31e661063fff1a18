/*
 * Describes navigation through the to_iap_promotion action, carrying one Alert.IapPromotion under
 * the key "alert"; equality and hash defer to that object's own equals and hashCode.
 */
package app.binding

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import me.dravomex.alert.Alert
import me.pokemate.R
import java.io.Serializable

class ToIapPromotionDirections(
  val alert: Alert.IapPromotion
) : NavDirections {
  override val actionId: Int get() = R.id.to_iap_promotion
  override val arguments: Bundle get() {
    val result = Bundle()
    // The type is checked by reflection on every read of arguments: Parcelable wins if
    // Alert.IapPromotion implements both interfaces, Serializable comes next, and a type with
    // neither makes the read throw UnsupportedOperationException.
    if (Parcelable::class.java.isAssignableFrom(Alert.IapPromotion::class.java)) {
      result.putParcelable("alert", this.alert as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(Alert.IapPromotion::class.java)) {
      result.putSerializable("alert", this.alert as Serializable)
    } else {
      throw UnsupportedOperationException(Alert.IapPromotion::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other?.javaClass != javaClass) return false

    other as ToIapPromotionDirections

    if (alert != other.alert) return false

    return true
  }

  override fun hashCode(): Int {
    var result = alert.hashCode()
    return result
  }

  override fun toString() = buildString {
    append("ToIapPromotion")
    append("(")
      append("alert=")
      append(alert)
    append(")")
  }
}
