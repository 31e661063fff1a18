/*
 * Holds four injected collaborators as public properties and defines WelsaLixResult, the outcomes
 * a read can have. Idle means no result yet. Success carries the trainer names, the welsaLix
 * string and a level. WelsaLixError and TrainerNameError keep the values that failed, any of them
 * possibly null, with profile and friendship names kept apart. LevelError carries no data.
 */
package app.welsalix

import config.OnboardingConfig
import me.dravomex.scanner.WelsaLixScreenScanner
import me.dravomex.utils.TextHelper
import trainer.TrainerLookup

class WelsaLixScreenPresenter(
    val navigator: TrainerLookup,
    val welsaLixScanner: WelsaLixScreenScanner,
    val welsaLixRepository: OnboardingConfig,
    val textHelper: TextHelper,
) {

    sealed class WelsaLixResult {
        object Idle: WelsaLixResult()
        data class Success(
            val trainerName: List<String>,
            val welsaLix: String,
            val level: Int
        ): WelsaLixResult()
        data class WelsaLixError(val welsaLix: String?): WelsaLixResult()
        data class TrainerNameError(
            val profileTrainerName: String?,
            val friendshipTrainerName: String?
        ): WelsaLixResult()
        // The verification screen's level read failed (named by ProfileVerificationViewModel
        // and ProcessScreenshotsResultHandler).
        object LevelError: WelsaLixResult()
    }

}
