package me.dravomex.profile.verify

import app.welsalix.WelsaLixScreenPresenter
import config.OnboardingConfig
import me.dravomex.firebase.remoteconfig.MPFirebaseRemoteConfig
import me.dravomex.profile.ProfileAnalytics
import me.dravomex.profile.ProfileModule
import me.dravomex.profile.ProfileManager
import me.dravomex.scanner.ProfileScreenScanner
import me.dravomex.scanner.WelsaLixScreenScanner
import me.dravomex.utils.TextHelper

/**
 * The two screenshot scanners of the verification screen and what it compares their results with:
 * the remote config's name similarity threshold and the friendship code check.
 */
class ProfileVerificationScanner(
    val recognizeTextProfileScreen: ProfileScreenScanner,
    val welsaLixScreenScanner: WelsaLixScreenScanner,
    val remoteConfig: OnboardingConfig,
    val textHelper: TextHelper
) {

    /** What the two screenshots gave together. */
    sealed class Result {
        data class InvalidWelsaLix(val welsaLix: String?) : Result()
        data class TrainerNameMismatch(val profileTrainerName: String?, val friendshipTrainerName: String?) : Result()
        object MissingLevel : Result()
        data class Verified(val trainerNames: List<String>, val welsaLix: String, val level: Int) : Result()

        /** The same result in the form the view model's result handler reads. */
        fun toWelsaLixResult(): WelsaLixScreenPresenter.WelsaLixResult = when (this) {
            is InvalidWelsaLix -> WelsaLixScreenPresenter.WelsaLixResult.WelsaLixError(welsaLix)
            is TrainerNameMismatch -> WelsaLixScreenPresenter.WelsaLixResult.TrainerNameError(profileTrainerName, friendshipTrainerName)
            MissingLevel -> WelsaLixScreenPresenter.WelsaLixResult.LevelError
            is Verified -> WelsaLixScreenPresenter.WelsaLixResult.Success(trainerNames, welsaLix, level)
        }
    }
}

/** The remote config the config object reads from. */
val OnboardingConfig.config: MPFirebaseRemoteConfig get() = remoteConfig

/** The module's profile manager, under the name the verification screen reads. */
val ProfileModule.profileManager: ProfileManager get() = getProfileManager()

/** The analytics tracker behind the profile analytics. */
val ProfileAnalytics.tracker get() = analytics
