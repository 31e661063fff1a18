/*
 * Sets the model's claimLoading back to true when invoked with no arguments.
 */
package me.dravomex.challenge.claim

class OnClaimRewardButtonClicked3(private val model: ChallengeStatusViewModel) : () -> Unit {
    override fun invoke() {
          model.claimLoading.value = true
    }
}
