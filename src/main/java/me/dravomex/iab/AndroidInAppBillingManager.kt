/*
 * Connects the platform billing client to the app server and the Adjust SDK. On construction it
 * subscribes three times to the proxy's purchase updates. One-time purchases that resolve to SKU
 * details are reported to the server and then consumed. Purchases that resolve to subscription
 * product details are only reported. Every update batch also becomes Adjust revenue events. Each
 * public query or launch first runs waitForBillingClient, and accepted product ids are pushed to
 * notifiedProductIds, while consumeUnconsumedPurchases replays pending one-time purchases through
 * the same notify-and-consume step.
 */
package me.dravomex.iab

import android.app.Activity
import app.core2.AppState
import app.billing.ConsumePurchaseSource
import app.billing.LaunchBillingFlowSource
import app.billing.LaunchProductFlowSource
import app.billing.PurchaseNotifyTracker
import app.billing.QueryPurchasesSource
import app.billing.QuerySkuDetailsSource
import app.billing.QuerySubscriptionDetailsSource
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.ProductDetails
import com.badoo.reaktive.completable.Completable
import com.badoo.reaktive.completable.andThen
import com.badoo.reaktive.completable.completableOfEmpty
import com.badoo.reaktive.completable.completableOfError
import com.badoo.reaktive.completable.timeout
import com.badoo.reaktive.observable.Observable
import com.badoo.reaktive.observable.asObservable
import com.badoo.reaktive.observable.concatMapSingle
import com.badoo.reaktive.observable.doOnBeforeError
import com.badoo.reaktive.observable.filter
import com.badoo.reaktive.observable.flatMap
import com.badoo.reaktive.observable.flatMapCompletable
import com.badoo.reaktive.observable.flatMapSingle
import com.badoo.reaktive.observable.observableInterval
import com.badoo.reaktive.observable.observeOn
import com.badoo.reaktive.observable.retry
import com.badoo.reaktive.observable.subscribe
import com.badoo.reaktive.observable.take
import com.badoo.reaktive.observable.zipWith
import com.badoo.reaktive.scheduler.computationScheduler
import com.badoo.reaktive.scheduler.ioScheduler
import com.badoo.reaktive.scheduler.mainScheduler
import com.badoo.reaktive.single.Single
import com.badoo.reaktive.single.doOnAfterSuccess
import com.badoo.reaktive.single.flatMap
import com.badoo.reaktive.single.flatMapObservable
import com.badoo.reaktive.single.map
import com.badoo.reaktive.single.singleOfError
import com.badoo.reaktive.subject.publish.PublishSubject
import app.logging2.ErrorReporter
import app.logging.Logger2 as Logger
import me.dravomex.app.App
import me.dravomex.app.Platform
import me.dravomex.coin.BillingFlowError
import me.dravomex.coin.CoinConfig
import com.android.billingclient.api.ProductDetails as c_2

class AndroidInAppBillingManager(
  internal val billingClientProxy: BillingClientProxy,
  private val inAppBillingManager: InAppBillingManager,
  private val coinConfig: CoinConfig,
  private val analytics: PurchaseNotifyTracker,
  private val firebaseCrashlytics: ErrorReporter,
  private val logger: Logger
) {
  /**
   * Hot subject: a product id is emitted once per accepted notify, and subscribers that attach
   * later do not receive ids emitted before they attached.
   */
  val notifiedProductIds: PublishSubject<String> = PublishSubject()

  /**
   * The three subscriptions start in the constructor and their results are discarded, so each
   * instance keeps listening for as long as the proxy emits purchases.
   */
  init {
    // In-app purchases: notify the server and consume
    billingClientProxy.purchases
      .flatMap { it.asObservable() }
      .concatMapSingle { purchase ->
        querySkuDetails(purchase.skus).map { Pair(purchase, it) }
      }
      .filter { (_, skuDetails) -> skuDetails.isNotEmpty() }
      .flatMapSingle { (purchase) -> notifyAndConsumePurchase(purchase) }
      .doOnBeforeError {
        // Each error is reported before retry() resubscribes to the purchase stream, so the
        // pipeline restarts instead of terminating when a notify or consume for one purchase
        // fails.
        firebaseCrashlytics.recordError(BillingFlowError("observableUpdatedPurchases", it))
      }
      .retry()
      .subscribe()

    // Subscriptions: notify the server only
    billingClientProxy.purchases
      .flatMap { it.asObservable() }
      .concatMapSingle { purchase ->
        queryPurchases(purchase.skus).map { Pair(purchase, it) }
      }
      .filter { (_, details) -> details.isNotEmpty() }
      .observeOn(ioScheduler)
      .flatMapSingle { (purchase) ->
        inAppBillingManager.notifyAndroidPurchase(
          InAppBillingManager.PurchaseType.Subscription,
          purchase.skus,
          purchase.originalJson,
          purchase.signature
        )
      }
      .observeOn(mainScheduler)
      .doOnBeforeError {
        // Same reporting and restart pattern; the server call runs on the io scheduler and results
        // move back to the main scheduler before this hook sees an error.
        firebaseCrashlytics.recordError(BillingFlowError("observableUpdatedPurchases", it))
      }
      .retry()
      .subscribe()

    // Revenue tracking
    billingClientProxy.purchases
      .retry()
      .flatMapSingle { purchaseList ->
        querySkuDetails(purchaseList.flatMap { it.skus })
          .map { skuList ->
            purchaseList.map { purchase ->
              Pair(purchase, skuList.first { purchase.skus.contains(it.sku) })
            }
          }
      }
      .subscribe(
        onError = { firebaseCrashlytics.recordError(it) },
        onNext = { pairs ->
          for ((purchase, skuDetails) in pairs) {
            // The price is stored in micros, e.g. 4990000 micros / 1E06 = 4.99 in the SKU's
            // currency code.
            val revenue = skuDetails.priceAmountMicros / 1E06
            val currency = skuDetails.priceCurrencyCode
            val orderId = purchase.orderId

            // Adjust event token of the current app
            val key = when (Pair(AppState.currentApp, Platform.Android)) {
              Pair(App.PokeZone, Platform.Android),
              Pair(App.PokeZone, Platform.IOS) -> "jzo5co"
              Pair(App.PokeBattle, Platform.Android) -> "8v3sml"
              Pair(App.PokeBattle, Platform.IOS) -> "p1m039"
              Pair(App.PokeRaid, Platform.Android),
              Pair(App.PokeRaid, Platform.IOS) -> "g96bqs"
              Pair(App.PokeMate, Platform.Android),
              Pair(App.PokeMate, Platform.IOS) -> "38p5ou"
              Pair(App.PriveZo, Platform.Android),
              Pair(App.PriveZo, Platform.IOS) -> "e6cpvs"
              else -> null
            }

            // An event is sent only when a token exists and the Adjust SDK reports itself enabled,
            // carrying revenue, currency and the purchase's order id.
            if (key != null) {
              if (Adjust.isEnabled()) {
                val event = AdjustEvent(key)
                event.setRevenue(revenue, currency)
                event.setOrderId(orderId)
                Adjust.trackEvent(event)
              }
            }
          }
        }
      )
  }

  // Consume unconsumed purchases
  fun consumeUnconsumedPurchases(): Observable<String> = waitForBillingClient()
    .andThen(QueryPurchasesSource(billingClientProxy, "inapp"))
    .flatMapObservable { purchaseList ->
      // Track a recovery request per product
      purchaseList.flatMap { it.skus }.forEach { productId ->
        analytics.analytics.logEventWithParams("pt_iab_recover_request", Pair("item_id", productId))
      }
      // Notifies and consumes the pending purchases with throttling; the observable emits one
      // string per consumed purchase and errors if a server notify fails.
      consumePurchaseList(purchaseList)
    }

  /**
   * skuDetails is a String here and is handed unchanged to LaunchBillingFlowSource once the client
   * is ready.
   */
  fun launchPurchaseFlow(activity: Activity, skuDetails: String): Completable = waitForBillingClient()
    .andThen(LaunchBillingFlowSource(billingClientProxy, skuDetails, activity))

  /** Starts the store's purchase flow for one subscription offer (its product details and offer token). */
  fun purchaseAndroidPackage(activity: Activity, productDetails: ProductDetails, offerToken: String): Completable = waitForBillingClient()
    .andThen(LaunchProductFlowSource(billingClientProxy, productDetails, offerToken, activity))

  /**
   * Resolves one-time product ids to SKU details; an empty result makes the first init pipeline
   * skip the purchase.
   */
  fun querySkuDetails(productIds: List<String>): Single<List<SkuDetails>> = waitForBillingClient()
    .andThen(QuerySkuDetailsSource(billingClientProxy, productIds))

  /**
   * Resolves ids to subscription product details (c_2); a non-empty result makes the second init
   * pipeline report the purchase as a subscription.
   */
  fun queryPurchases(productIds: List<String>): Single<List<c_2>> = waitForBillingClient()
    .andThen(QuerySubscriptionDetailsSource(productIds, billingClientProxy))

  // Handles the purchases one by one, at most one per notify interval
  private fun consumePurchaseList(purchaseList: List<Purchase>): Observable<String> {
    // zipWith pairs each purchase with one timer tick, so with an interval of 2000 ms three
    // purchases are released about 2000 ms apart; take(size) stops the timer once every purchase
    // has a tick.
    val notifyInterval = coinConfig.remoteConfig.getLong("purchase_notify_interval_ms")
    return purchaseList.asObservable()
      .zipWith(observableInterval(notifyInterval, computationScheduler).take(purchaseList.size)) { purchase, _ -> purchase }
      .concatMapSingle { notifyAndConsumePurchase(it) }
  }

  /**
   * Reads only the first emitted connection state; every billing call in this class goes through
   * this gate.
   */
  internal fun waitForBillingClient(): Completable = billingClientProxy
    .connectionState
    .take(1)
    .flatMapCompletable {
      // When not READY, startConnection is called before the state stream is read again, and
      // transitional states are filtered out so the first settled state decides the outcome; the
      // whole wait errors after 10000 ms on the main scheduler.
      if (it == BillingClientProxy.State.READY) {
        // When BillingClient is ready, do nothing
        completableOfEmpty()
      } else {
        // When BillingClient is not ready, start connection
        billingClientProxy.startConnection()
        // Then, wait for BillingClient is ready. If it still unready after 10 seconds, timeout exception
        billingClientProxy
          .connectionState
          .filter { it !in listOf(BillingClientProxy.State.UNINITIALIZED, BillingClientProxy.State.CONNECTING) }
          .flatMapCompletable { state ->
            when (state) {
              BillingClientProxy.State.UNINITIALIZED,
              BillingClientProxy.State.CONNECTING -> completableOfError(Error("Should never fall here"))
              // READY completes this inner step, while any other settled state produces an error.
              BillingClientProxy.State.READY -> completableOfEmpty()
              else -> completableOfError(Error("BillingClientProxy is not ready"))
            }
          }
          .timeout(10000L, mainScheduler)
      }
    }

  /**
   * Reports the purchase to the server as an in-app purchase, then consumes it only if the server
   * response is accepted.
   */
  private fun notifyAndConsumePurchase(purchase: Purchase): Single<String> = inAppBillingManager
    .notifyAndroidPurchase(
      InAppBillingManager.PurchaseType.InAppPurchase,
      purchase.skus,
      purchase.originalJson,
      purchase.signature
    )
    .doOnAfterSuccess { response ->
      if (response.isSuccess || response.resultCode == 6) {
        // Runs after the response has been passed downstream; a purchase with two skus pushes two
        // ids.
        purchase.skus.forEach { notifiedProductIds.onNext(it) }
      }
    }
    .flatMap {
      logger.debug(LOG_TAG, "notifyAndroidPurchase: $it")

      // A response with isSuccess false but resultCode 6 is handled like success, so ids are
      // published and the purchase is consumed; any other failure code, say 5, ends in an error
      // and the purchase stays unconsumed.
      if (
        !it.isSuccess &&
        it.resultCode != 6
      ) {
        singleOfError<String>(Error("Notify server fail"))
      } else {
        // Checks the connection again right before consuming, using the purchase's original JSON
        // and signature.
        waitForBillingClient().andThen(ConsumePurchaseSource(billingClientProxy, purchase.originalJson, purchase.signature))
      }
    }

  companion object {
    /**
     * Tag passed to the logger for the notify response line.
     */
    private const val LOG_TAG = "InAppBillingManager"
  }
}
