package app.coin.ui

import com.badoo.reaktive.single.Single
import com.badoo.reaktive.single.singleFromFunction
import me.dravomex.coin.GetInAppCoinPackagesAction
import me.dravomex.coin.GetTransactionHistoryAction
import me.dravomex.network.PriveZoService
import me.dravomex.network.model.TransactionHistoryResponse
import me.dravomex.network.model.UserCoinResponse
import network.NetworkRequestManager

/**
 * Bundles the trade service and request manager to pass together.
 */
class TradeDependencies(
    val tradeService: PriveZoService,
    val networkScheduler: NetworkRequestManager
) {
    fun getTransactionHistory(): Single<TransactionHistoryResponse> = singleFromFunction(GetTransactionHistoryAction(this))

    fun getInAppCoinPackages(): Single<UserCoinResponse> = singleFromFunction(GetInAppCoinPackagesAction(this))
}
