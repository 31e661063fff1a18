package me.dravomex.challenge

import app.challenge.ChallengeStatusPoller
import me.dravomex.network.model.RedeemChallengeCodeResponse

class RedeemChallengeCodeCallback(private val poller: ChallengeStatusPoller) :
    (RedeemChallengeCodeResponse) -> Unit {

    override fun invoke(response: RedeemChallengeCodeResponse) {
        // Failed responses are ignored. Only a success polls again, forced past the time check.
        if (response.isSuccess) {
            poller.pollChallengeState(force = true)
        }
    }
}
