/*
 * Navigation action to a trade offer list, identified by the other user's id and the list id. Both
 * are stored as ints under keys matching their property names.
 */
package app.profile

import android.os.Bundle
import androidx.navigation.NavDirections
import me.pokemate.R

data class TradeOfferListDirections(
    val otherUserId: Int,
    val tradeOfferListId: Int
) : NavDirections {

    override fun getActionId(): Int = R.id.to_trade_offer_list

    override fun getArguments(): Bundle {
        val result = Bundle()
        result.putInt("otherUserId", otherUserId)
        result.putInt("tradeOfferListId", tradeOfferListId)
        return result
    }

    override fun toString(): String {
        return "ToTradeOfferList(otherUserId=$otherUserId, tradeOfferListId=$tradeOfferListId)"
    }
}
