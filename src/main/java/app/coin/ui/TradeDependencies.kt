/*
 * Holds the service and request manager that action classes receive through this. It exposes four
 * calls on them: transaction history and coin packages as one-shot Singles, and refund reasons and
 * share state as Observables of Resource from the request manager.
 */
package app.coin.ui

import com.badoo.reaktive.single.Single
import com.badoo.reaktive.single.singleFromFunction
import com.badoo.reaktive.observable.Observable
import app.resource.Resource
import me.dravomex.coin.GetInAppCoinPackagesAction
import me.dravomex.coin.GetRefundReasonsAction
import me.dravomex.network.model.RefundReasonsResponse
import me.dravomex.coin.GetSocialShareStateAction
import me.dravomex.coin.GetTransactionHistoryAction
import me.dravomex.network.PriveZoService
import me.dravomex.network.model.SocialShareStateResponse
import me.dravomex.network.model.TransactionHistoryResponse
import me.dravomex.network.model.UserCoinResponse
import network.NetworkRequestManager

class TradeDependencies(
    val tradeService: PriveZoService,
    val networkScheduler: NetworkRequestManager
) {
    /**
     * singleFromFunction runs the action on each subscription, so nothing is requested until
     * something subscribes.
     */
    fun getTransactionHistory(): Single<TransactionHistoryResponse> = singleFromFunction(GetTransactionHistoryAction(this))

    fun getInAppCoinPackages(): Single<UserCoinResponse> = singleFromFunction(GetInAppCoinPackagesAction(this))

    /**
     * The transaction id and the share type reach the service only through the action objects,
     * which networkScheduler.operation loads.
     */
    fun getRefundReasons(transactionId: Int): Observable<Resource<RefundReasonsResponse>> = networkScheduler.operation(loadBy = GetRefundReasonsAction(this, transactionId))

    fun getSocialShareState(type: String): Observable<Resource<SocialShareStateResponse>> = networkScheduler.operation(loadBy = GetSocialShareStateAction(this, type))
}
