/*
 * When invoked with a subscription's Disposable, sets the model's claimLoading to false without
 * using the disposable.
 */
package me.dravomex.challenge.claim

import com.badoo.reaktive.disposable.Disposable

class OnClaimRewardButtonClicked2(private val model: ChallengeStatusViewModel) : (Disposable) -> Unit {
    override fun invoke(disposable: Disposable) {
          model.claimLoading.value = false
    }
}
