/*
 * Typed arguments for the trade offer list screen, rebuilt from a Bundle by fromBundle.
 * otherUserId is required, while tradeOfferListId falls back to -1 when absent, matching the
 * constructor default.
 */
package app.navdirections

import android.os.Bundle
import androidx.navigation.NavArgs

class TradeOfferListFragmentArgs(
  val otherUserId: Int,
  val tradeOfferListId: Int = -1
) : NavArgs {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is TradeOfferListFragmentArgs) return false
    if (this.otherUserId != other.otherUserId) return false
    if (this.tradeOfferListId != other.tradeOfferListId) return false
    return true
  }

  override fun hashCode(): Int {
    var result = otherUserId.hashCode()
    // Uses the 31-multiplier combination, and Int hashCode is the value itself: otherUserId 2 with
    // tradeOfferListId -1 gives 31 * 2 - 1 = 61.
    result = 31 * result + tradeOfferListId.hashCode()
    return result
  }

  override fun toString(): String =
      "TradeOfferListFragmentArgs(otherUserId=$otherUserId, tradeOfferListId=$tradeOfferListId)"

  companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): TradeOfferListFragmentArgs {
      // Sets the bundle's class loader to this class's loader before any values are read.
      bundle.classLoader = TradeOfferListFragmentArgs::class.java.classLoader
      val __otherUserId : Int
      if (bundle.containsKey("otherUserId")) {
        __otherUserId = bundle.getInt("otherUserId")
      } else {
        throw IllegalArgumentException("Required argument \"otherUserId\" is missing and does not have an android:defaultValue")
      }
      val __tradeOfferListId : Int
      if (bundle.containsKey("tradeOfferListId")) {
        __tradeOfferListId = bundle.getInt("tradeOfferListId")
      } else {
        __tradeOfferListId  = -1
      }
      return TradeOfferListFragmentArgs(__otherUserId, __tradeOfferListId)
    }
  }
}
