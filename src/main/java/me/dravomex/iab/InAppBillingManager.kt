/*
 * Reports a completed Google Play purchase to the backend and records what happened.
 * notifyAndroidPurchase picks an endpoint from the purchase type, sends the receipt JSON and
 * signature, and runs the call as a Single through the shared scheduler helper with retries. Hooks
 * attached after the retry log per-product analytics, report errors and sort server result codes
 * into tracker outcomes. Whatever the result, the coin transaction history is reloaded and the
 * subscription repository's purchaseNotified subject is signalled.
 */
package me.dravomex.iab

import app.billing.PurchaseNotifyTracker
import app.billing.TradeServiceHolder
import app.coin.ui.CoinStore
import com.badoo.reaktive.single.Single
import com.badoo.reaktive.single.doOnAfterError
import com.badoo.reaktive.single.doOnAfterFinally
import com.badoo.reaktive.single.doOnAfterSuccess
import com.badoo.reaktive.single.doOnBeforeSubscribe
import com.badoo.reaktive.single.retry
import com.badoo.reaktive.single.singleFromFunction
import app.logging2.ErrorReporter
import me.dravomex.coin.BillingNetworkError
import me.dravomex.coin.BillingServerError
import me.dravomex.extensions.singleSubscribeComputationObserveMain as applySchedulers
import me.dravomex.network.HttpMethod
import me.dravomex.network.model.AndroidIabRequest
import me.dravomex.network.model.BaseResultCodeResponse
import subscription.SubscriptionRepository

class InAppBillingManager(
        private val repository: TradeServiceHolder,
        private val coinManager: CoinStore,
        private val subscriptionManager: SubscriptionRepository,
        private val purchaseTracker: PurchaseNotifyTracker,
        private val firebaseCrashlytics: ErrorReporter
) {

    /**
     * Chooses which backend endpoint the purchase is reported to.
     */
    enum class PurchaseType {
        InAppPurchase,
        Subscription
    }

    fun notifyAndroidPurchase(purchaseType: PurchaseType, products: List<String>, json: String, signature: String): Single<BaseResultCodeResponse> {
        // The two branches build the same request and differ only in the path. The work is wrapped
        // in a lambda so the network call runs at subscription time, on the scheduler, and again
        // on each retry.
        val lambda: () -> BaseResultCodeResponse = when (purchaseType) {
            PurchaseType.InAppPurchase -> {
                {
                    val request = AndroidIabRequest(signature = signature, iabResponse = json)
                    repository.tradeService
                            .requestWithBody(HttpMethod.Post, "user/iab/googleplay_service", AndroidIabRequest.serializer(), BaseResultCodeResponse.serializer()) { request }
                }
            }
            PurchaseType.Subscription -> {
                {
                    val request = AndroidIabRequest(signature = signature, iabResponse = json)
                    repository.tradeService
                            .requestWithBody(HttpMethod.Post, "user/iab/subscription/googleplay_service", AndroidIabRequest.serializer(), BaseResultCodeResponse.serializer()) { request }
                }
            }
        }

        // retry(2) resubscribes upstream up to twice after an error, giving at most three
        // requests. The hooks sit below retry, so the request event is logged once per
        // subscription and the error hook fires only after every attempt has failed.
        return singleFromFunction(lambda)
                .applySchedulers()
                .retry(2)
                .doOnBeforeSubscribe {
                    products.forEach { productId ->
                        purchaseTracker.analytics.logEventWithParams("pt_iab_server_notify_request", "item_id" to productId)
                    }
                }
                .doOnAfterError { e ->
                    firebaseCrashlytics.recordError(BillingNetworkError("Error on notifyAndroidPurchase($json)", e))
                    products.forEach { productId ->
                        purchaseTracker.trackNotifyResponse(productId, PurchaseNotifyTracker.NotifyResult.NetworkError)
                    }
                }
                .doOnAfterSuccess { response ->
                    if (response.isSuccess) {
                        products.forEach { productId ->
                            purchaseTracker.analytics.logEventWithParams("pt_iab_server_notify_response", "item_id" to productId, "value" to 1)
                        }
                    } else {
                        when (response.resultCode) {
                            // Result code 6 is tracked as AlreadyProcessed and is not sent to the
                            // error reporter. Every other failing code is reported and tracked as
                            // ServerError.
                            6 -> {
                                products.forEach { productId ->
                                    purchaseTracker.trackNotifyResponse(productId, PurchaseNotifyTracker.NotifyResult.AlreadyProcessed)
                                }
                            }
                            else -> {
                                firebaseCrashlytics.recordError(BillingServerError("Error on notifyAndroidPurchase($json)"))
                                products.forEach { productId ->
                                    purchaseTracker.trackNotifyResponse(productId, PurchaseNotifyTracker.NotifyResult.ServerError)
                                }
                            }
                        }
                    }
                }
                .doOnAfterFinally {
                    // Runs after success and after failure, so history and subscription listeners
                    // refresh either way.
                    coinManager.loadTransactionHistory()
                    subscriptionManager.purchaseNotified.onNext(Unit)
                }
    }
}
