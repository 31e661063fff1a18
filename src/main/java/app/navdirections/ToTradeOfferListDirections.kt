/*
 * Describes a navigation action to the trade-offer-list destination that carries two Int ids,
 * otherUserId and tradeOfferListId. Both ids go into the argument Bundle and both take part in
 * equality, hashing and the text form.
 */
package app.navdirections

import android.os.Bundle
import androidx.navigation.NavDirections
import me.pokemate.R

class ToTradeOfferListDirections(val otherUserId: Int, val tradeOfferListId: Int) : NavDirections {
    override val actionId: Int
        get() = R.id.to_trade_offer_list

    override val arguments: Bundle
        get() = Bundle().apply {
            putInt("otherUserId", otherUserId)
            putInt("tradeOfferListId", tradeOfferListId)
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is ToTradeOfferListDirections) {
            return false
        }
        if (otherUserId != other.otherUserId) {
            return false
        }
        return tradeOfferListId == other.tradeOfferListId
    }

    override fun hashCode(): Int {
        // Mixes both ids so that swapped values usually differ. For example, otherUserId 2 and
        // tradeOfferListId 5 gives 31*2+5 = 67, while the swapped pair gives 157. Int overflow
        // wraps silently.
        return 31 * otherUserId + tradeOfferListId
    }

    override fun toString(): String {
        return "ToTradeOfferList(otherUserId=$otherUserId, tradeOfferListId=$tradeOfferListId)"
    }
}
