/*
 * Handles a failed claim call: it records the throwable with the error reporter, logs its category
 * to analytics, then shows the generic redeem error message to the listener.
 */
package me.dravomex.challenge.claim

import dev.icerock.moko.resources.desc.desc
import app.util.errorCategory
import app.icons.StringIds

class OnClaimRewardButtonClicked4(private val model: ChallengeStatusViewModel) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
          model.crashlytics.recordError(error)
          model.analytics.reportFailureReason(errorCategory(error))
          model.events.dispatchEvent {
              showMessage(
                  StringIds.redeemGenericError.desc()
              )
          }
    }
}
