/*
 * Holds one ChallengeStatusPoller for the app, built on first access from a trade service, a
 * request manager and a date formatter bound to the application context.
 */
package me.dravomex.challenge

import alert.support.AndroidDateFormatter
import app.challenge.ChallengeDependencies
import app.challenge.ChallengeStatusPoller
import app.core2.AppContextHolder
import network.NetworkFactory

object ChallengeModule {
    val challengeManager by lazy {
        ChallengeStatusPoller(
            ChallengeDependencies(
                service = NetworkFactory.createTradeService(),
                repository = NetworkFactory.createRequestManager()
            ),
            AndroidDateFormatter(AppContextHolder.context)
        )
    }
}
