/*
 * Lazily creates one shared TradeContext and one NegotiationManager built on it. On the first
 * launch, the manager logs to an Android logger and to Crashlytics; on later launches, it logs to
 * Crashlytics only.
 */
package me.dravomex.negotiation

import alert.support.AndroidLogger
import app.core2.AppState
import app.logging.LogDispatcher
import app.logging.Logger2
import app.trade.TradeContext
import me.dravomex.firebase.MPFirebaseMultiPlatformModule
import network.NetworkFactory

object NegotiationModule {
    val negotiationRepository: TradeContext by lazy { TradeContext(NetworkFactory.createTradeService(), NetworkFactory.createRequestManager()) }
    val negotiationManager: NegotiationManager by lazy {
        NegotiationManager(
            negotiationRepository,
            if (AppState.isFirstLaunch) {
                LogDispatcher(
                    *arrayOf<Logger2>(
                        AndroidLogger(),
                        LogDispatcher(MPFirebaseMultiPlatformModule.crashlytics),
                    )
                )
            } else LogDispatcher(MPFirebaseMultiPlatformModule.crashlytics)
        )
    }
}
