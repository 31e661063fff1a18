package me.dravomex.challenge.claim

import dev.icerock.moko.resources.desc.desc
import me.dravomex.extensions.format
import app.icons.StringIds
import state.getValueOrNull
import strings.challengeTitle

class OnShareActionClicked1(private val model: ChallengeStatusViewModel) : (ChallengeStatusViewModel.ViewEvents) -> Unit {
    /**
     * Logs the share as made through the app before building the text.
     */
    override fun invoke(listener: ChallengeStatusViewModel.ViewEvents) {
          model.analytics.tracker.logEvent("pt_challenge_shared", "method" to "app")

          // Each value has its own fallback, so the share text can be built before any status has
          // loaded.
          listener.shareText(
              format(
                  StringIds.challengeShareText,
                  model.observableResponse.value.getValueOrNull()?.challengeName?.desc()
                      ?: StringIds.challengeDefaultName.desc(),
                  StringIds.challengeTitle().desc(),
                  model.observableResponse.value.getValueOrNull()?.shareUrls?.appUrl
                      ?: "https://challenge.example/app/johto-challenge",
                  model.observableResponse.value.getValueOrNull()?.claimCoinAmount ?: "".desc()
              )
          )
    }
}
