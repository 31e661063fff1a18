/*
 * Builds the share text for the in-app share action. It logs a share event with method "app", then
 * fills challengeShareText with the challenge name, title, app share URL and coin amount from the
 * latest loaded response.
 */
package me.dravomex.challenge.claim

import dev.icerock.moko.resources.desc.desc
import me.dravomex.extensions.format
import app.icons.StringIds
import app.raid3.BrideNorUtilsKt.getValueOrNull
import app.ui.style.challengeTitle

class OnShareActionClicked1(private val model: ChallengeStatusViewModel) : (ChallengeStatusViewModel.ViewEvents) -> Unit {
    override fun invoke(listener: ChallengeStatusViewModel.ViewEvents) {
          model.analytics.analytics.logEventWithParams("pt_challenge_shared", "method" to "app")

          // Each argument reads observableResponse.value on its own. With no loaded response, the
          // name falls back to challengeDefaultName, the URL to a fixed address and the amount to
          // an empty text.
          listener.shareText(
              format(
                  StringIds.challengeShareText,
                  getValueOrNull(model.observableResponse.value)?.challengeName?.desc()
                      ?: StringIds.challengeDefaultName.desc(),
                  StringIds.challengeTitle().desc(),
                  getValueOrNull(model.observableResponse.value)?.shareUrls?.app
                      ?: "https://challenge.example/app/johto-challenge",
                  getValueOrNull(model.observableResponse.value)?.claimCoinAmount ?: "".desc()
              )
          )
    }
}
