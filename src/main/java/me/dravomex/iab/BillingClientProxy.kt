/*
 * Wraps a Play Billing client and turns its callbacks into Reaktive streams. Connection progress
 * goes into connectionState, which replays its latest value, and purchase updates go into
 * purchases, which reaches only current subscribers. Construction builds the client with the
 * purchase listener and then starts connecting at once. Setup results map response codes onto
 * State, and startConnection can be called again later to reconnect from any state other than
 * CONNECTING or READY.
 */
package me.dravomex.iab

import android.content.Context
import app.logging.Logger2
import app.logging2.ErrorReporter
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.badoo.reaktive.subject.behavior.BehaviorSubject
import com.badoo.reaktive.subject.publish.PublishSubject

/**
 * A proxy for Google Play Billing client that tracks the state of its service connection.
 */
class BillingClientProxy(
        context: Context,
        private val firebaseCrashlytics: ErrorReporter,
        val logger: Logger2
) {

    val purchases = PublishSubject<List<Purchase>>()
    val connectionState = BehaviorSubject(State.UNINITIALIZED)
    /**
     * Disconnects and setup results both feed connectionState; a disconnect reported here moves it
     * to DISCONNECTED, so a later startConnection call will try again.
     */
    private val billingListener = object : BillingClientStateListener {
        override fun onBillingServiceDisconnected() {
            logger.error(TAG, "onBillingServiceDisconnected")
            connectionState.onNext(State.DISCONNECTED)
        }

        override fun onBillingSetupFinished(result: BillingResult) {
            logger.error(TAG, "onBillingSetupFinished: Response code: ${result.responseCode}")
            when (result.responseCode) {
                BillingClient.BillingResponseCode.BILLING_UNAVAILABLE,
                BillingClient.BillingResponseCode.SERVICE_UNAVAILABLE ->
                    connectionState.onNext(State.UNAVAILABLE)

                BillingClient.BillingResponseCode.SERVICE_TIMEOUT ->
                    connectionState.onNext(State.TIMED_OUT)

                BillingClient.BillingResponseCode.SERVICE_DISCONNECTED ->
                    connectionState.onNext(State.DISCONNECTED)

                BillingClient.BillingResponseCode.OK ->
                    connectionState.onNext(State.READY)

                else -> firebaseCrashlytics.recordError(Error("Unhandled billing setup result ${result.responseCode}"))
            }
        }
    }

    enum class State {
        UNINITIALIZED,
        DISCONNECTED,
        CONNECTING,
        UNAVAILABLE,
        TIMED_OUT,
        READY
    }

    private val dispatcher = PurchasesUpdatedListener { billingResult, purchases ->
        logger.error(TAG, "purchasesUpdatedListener ${billingResult.responseCode}")
        // Only code 6 becomes an error; any other code forwards purchases when the list is
        // non-null, so a null list reports nothing at all.
        if (billingResult.responseCode == 6) {
            this.purchases.onError(Error("Purchases callback returned response code ${billingResult.responseCode}"))
        } else if (purchases != null) {
            this.purchases.onNext(purchases)
        }
    }
    /**
     * dispatcher is declared above this line because property initializers run top to bottom, so
     * it must already be set when the builder receives it.
     */
    val billingClient: BillingClient = BillingClient.newBuilder(context)
            .setListener(dispatcher)
            .enablePendingPurchases()
            .build()

    /**
     * This init block comes after billingClient and billingListener, so both exist when the first
     * connection starts.
     */
    init {
        startConnection()
    }

    fun startConnection() {
        val currentState = connectionState.value
        // Skips a second connect while one is in flight or established; for example, from
        // TIMED_OUT the state becomes CONNECTING and a new attempt begins.
        if (currentState != State.CONNECTING && currentState != State.READY) {
            connectionState.onNext(State.CONNECTING)
            billingClient.startConnection(billingListener)
        }
    }

    companion object {
        private const val TAG = "BillingClientProxy"
    }
}
