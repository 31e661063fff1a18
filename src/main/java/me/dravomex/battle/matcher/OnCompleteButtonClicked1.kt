/*
 * Turns submit back on once the profile edit request ends, by success or by error.
 */
package me.dravomex.battle.matcher

class OnCompleteButtonClicked1(
    private val viewModel: PvpMatcherOnboardingAddWelsaLixViewModel
) : Function0<Unit> {

    override fun invoke() {
        viewModel.submitEnabled.value = true
    }

}
