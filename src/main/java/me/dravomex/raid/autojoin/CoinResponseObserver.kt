/*
 * Handles coin-balance responses for the auto-join view model as a function reference bound to it
 * under the name setResponseCoin. A successful response with an amount updates the formatted coin
 * text. On the first such response only, it may also activate auto-join with the suggested amount.
 */
package me.dravomex.raid.autojoin

import androidx.lifecycle.MutableLiveData
import app.icons.StringIds
import kotlin.jvm.internal.FunctionReferenceImpl
import me.dravomex.extensions.format
import me.dravomex.network.model.UserCoinResponse
import me.dravomex.repository.StatefulData
import ui.text.StringDesc

internal class CoinResponseObserver(
    receiver: AutoJoinViewModel
) : FunctionReferenceImpl(
    /* arity = */ 1,
    /* receiver = */ receiver,
    /* owner = */ AutoJoinViewModel::class.java,
    /* name = */ "setResponseCoin",
    /* signature = */ "setResponseCoin(Lme/dravomex/repository/StatefulData;)V",
    /* flags = */ 0
), (StatefulData<UserCoinResponse>) -> Unit {
    override fun invoke(responseCoin: StatefulData<UserCoinResponse>) = with(receiver as AutoJoinViewModel) {
        logger.log(logTag, "setResponse, $responseCoin ")

        if (responseCoin is StatefulData.Success) {
            // Loading, error and null-amount responses change nothing and leave
            // isInitialCoinResponse set, so the one-time check waits for a real amount.
            responseCoin.data.userCoinAmount?.toInt()?.let { coinAmount ->
                (coinAmountText.liveData as MutableLiveData<StringDesc>).value =
                    format(StringIds.coinAmount, coinAmount)

                // Auto-activate once if the first known balance already covers the cost
                if (isInitialCoinResponse) {
                    isInitialCoinResponse = false
                    // The test is strictly greater: with getCoinBalance() at 10, an amount of 12
                    // activates auto-join but 10 does not.
                    if (coinAmount > coinBalance.getCoinBalance()) {
                        activateAutoJoin(coinBalance.getSuggestedCoinAmount())
                    }
                }
            }
        }
    }
}
