/*
 * Drives a multi-step profile verification screen: one State LiveData decides which section,
 * progress text and action buttons show, and most other LiveData here are maps of it. Scan
 * outcomes arrive through onScanResult and onScanError, whose handlers set scanResult before
 * changing state, because the state maps read scanResult only when state changes. verifyProfile
 * uploads both screenshots, then sends the profile through ProfileManager and tells the view the
 * outcome as one-shot ViewEvents run on the main looper. Both screenshots must be set before any
 * upload starts.
 */
package me.dravomex.profile.verify

import app.util.errorCategory
import android.graphics.Bitmap
import auth.AuthManager
import com.badoo.reaktive.disposable.Disposable
import com.badoo.reaktive.single.Single
import com.badoo.reaktive.single.flatMap
import com.badoo.reaktive.single.singleOfError
import com.badoo.reaktive.single.subscribe
import com.badoo.reaktive.single.zip
import app.core2.AppModeChecks
import app.core2.AppState
import dev.icerock.moko.mvvm.dispatcher.EventsDispatcher
import dev.icerock.moko.mvvm.dispatcher.createExecutorOnMainLooper
import dev.icerock.moko.mvvm.livedata.LiveData
import dev.icerock.moko.mvvm.livedata.MutableLiveData
import dev.icerock.moko.mvvm.livedata.map
import dev.icerock.moko.resources.ImageResource
import dev.icerock.moko.resources.desc.ResourceStringDesc
import dev.icerock.moko.resources.desc.StringDesc
import dev.icerock.moko.resources.desc.desc
import dev.icerock.moko.resources.desc.plus
import app.welsalix.WelsaLixScreenPresenter
import app.icons.DrawableIds
import app.icons.StringIds
import app.logging.Logger2 as Logger
import me.dravomex.network.model.BaseResponse
import me.dravomex.profile.ProfileAnalytics
import me.dravomex.profile.ProfileManager
import me.dravomex.utils.TextHelper
import onboarding.OnboardingConfig
import app.logging2.ErrorReporter
import app.storage.ImageUploader
import app.storage.uploadJpegImageSingle
import alert.support.DateFormatting
import viewmodel.BaseViewModel
import me.dravomex.firebase.remoteconfig.MPFirebaseRemoteConfig
import alert.support.BitmapProcessor
import recognition.TextRecognizer
import trainer.TrainerLookup

/**
 * Primary form: takes a ready presenter and leaves scanner unset, so reading scanner after this
 * constructor alone throws UninitializedPropertyAccessException. imageStore supplies remoteConfig,
 * firebaseStorage stores the screenshots, clock stamps their paths and authManager gives the user
 * id in them.
 */
class ProfileVerificationViewModel(
    private val profileManager: ProfileManager,
    private val screenshotScanner: WelsaLixScreenPresenter,
    val analytics: ProfileAnalytics,
    private val imageStore: OnboardingConfig,
    private val firebaseStorage: ImageUploader,
    val crashlytics: ErrorReporter,
    private val clock: DateFormatting,
    private val authManager: AuthManager,
    val textHelper: TextHelper,
    logger: Logger
) : BaseViewModel(logger) {

    /**
     * The form the verification screen builds: its scanner reads the screenshots, and the presenter
     * of the other form is made from the scanner's parts.
     */
    constructor(
        profileManager: ProfileManager,
        scanner: ProfileVerificationScanner,
        analytics: ProfileAnalytics,
        remoteConfig: OnboardingConfig,
        crashlytics: ErrorReporter,
        imageUploader: ImageUploader,
        dateFormatter: DateFormatting,
        authManager: AuthManager,
        textHelper: TextHelper,
        logger: Logger
    ) : this(
        profileManager,
        WelsaLixScreenPresenter(
            TrainerLookup(TextRecognizer(), BitmapProcessor()),
            scanner.welsaLixScreenScanner,
            remoteConfig,
            textHelper
        ),
        analytics, remoteConfig, imageUploader, crashlytics, dateFormatter, authManager, textHelper, logger
    ) {
        this.scanner = scanner
    }

    /** The screenshot scanner of the screen's form; set by the constructor that takes it. */
    lateinit var scanner: ProfileVerificationScanner

    /** The first screenshot asked for is the profile screen's. */
    var firstScreenshot: Bitmap?
        get() = profileScreenshot
        set(value) { profileScreenshot = value }

    /** The second screenshot asked for is the friendship code's. */
    var secondScreenshot: Bitmap?
        get() = welsaLixScreenshot
        set(value) { welsaLixScreenshot = value }

    /**
     * Converts the scanner's result with toWelsaLixResult and applies it through a new result
     * handler, which keeps no state of its own.
     */
    fun onScanResult(result: ProfileVerificationScanner.Result) {
        ProcessScreenshotsResultHandler(this).invoke(result.toWelsaLixResult())
    }

    /**
     * A scan that threw goes through the error handler, which leaves scanResult null; that null is
     * what offers manual verification.
     */
    fun onScanError(throwable: Throwable) {
        ProcessScreenshotsErrorHandler(this).invoke(throwable)
    }

    /**
     * The event is run on the main looper with the bound view, which shows the invalid-screenshot
     * message.
     */
    fun onInvalidScreenshotSelected() {
        events.dispatchEvent(OnInvalidScreenshotSelectedEvent())
    }

    val events: EventsDispatcher<ViewEvents> = EventsDispatcher(createExecutorOnMainLooper())

    /**
     * Starts at INTRODUCTION; every display flag, text and button below is derived from this
     * value.
     */
    val state: MutableLiveData<State> = MutableLiveData(State.INTRODUCTION)

    val displayIntroductionScreen: LiveData<Boolean> = state.map {
        it == State.INTRODUCTION
    }

    /**
     * Computed once at construction from the current app's mode; it does not follow later changes.
     */
    val requireStoragePermission: LiveData<Boolean> = MutableLiveData(AppModeChecks.isEnabled(AppState.currentApp))

    /**
     * PROFILE and FRIENDSHIP_CODE share the selection section; only the message and hint image
     * below differ between them.
     */
    val displayScreenshotSelectionScreen: LiveData<Boolean> = state.map {
        it in arrayOf(State.PROFILE, State.FRIENDSHIP_CODE)
    }

    /**
     * For PROFILE this gives the profile header message, a space, then the shared footer; states
     * outside the two selection steps give null.
     */
    val screenshotSelectionMessage: LiveData<StringDesc?> = state.map {
        when (it) {
            State.PROFILE -> StringIds.profileHeaderMessage
            State.FRIENDSHIP_CODE -> StringIds.welsaLixHeaderMessage
            else -> null
        }?.let { message -> message.desc() + " ".desc() + StringIds.screenshotSelectionFooter.desc() }
    }

    val screenshotSelectionHintImage: LiveData<ImageResource?> = state.map {
        when (it) {
            State.PROFILE -> DrawableIds.profileScreenIcon
            State.FRIENDSHIP_CODE -> DrawableIds.welsaLixQrIcon
            else -> null
        }
    }

    /**
     * Scanning, verifying and preparing manual verification all share the progress section and
     * differ only in progressText.
     */
    val displayProgressScreen: LiveData<Boolean> = state.map {
        it in arrayOf(
            State.SCREENSHOT_SCAN,
            State.VERIFYING,
            State.PREPARING_MANUAL_VERIFICATION
        )
    }

    /**
     * Same pattern as the selection message: the step's progress text, a space, then the progress
     * footer; null outside the three progress states.
     */
    val progressText: LiveData<StringDesc?> = state.map {
        when (it) {
            State.SCREENSHOT_SCAN -> StringIds.progressStartNewDetectionText
            State.VERIFYING -> StringIds.progressVerifyingText
            State.PREPARING_MANUAL_VERIFICATION -> StringIds.progressStartManualVerificationText
            else -> null
        }?.let { text -> text.desc() + " ".desc() + StringIds.progressFooter.desc() }
    }

    val displayResultScreen: LiveData<Boolean> = state.map {
        it == State.RESULT
    }

    var scanResult: WelsaLixScreenPresenter.WelsaLixResult? = null
    var scannedName: String? = null

    /**
     * Recomputed only when state changes, though it reads scanResult: any result but Success shows
     * the error icon, including null and Idle.
     */
    val scanErrorImage: LiveData<ImageResource?> = state.map {
        when (scanResult) {
            is WelsaLixScreenPresenter.WelsaLixResult.Success -> null
            else -> DrawableIds.scanErrorIcon
        }
    }
    /**
     * A null scanResult means the scan threw rather than answered, so only then is the generic
     * message shown.
     */
    val scanErrorMessage: LiveData<ResourceStringDesc?> = state.map {
        when (scanResult) {
            is WelsaLixScreenPresenter.WelsaLixResult.WelsaLixError -> StringIds.welsaLixErrorMessage
            is WelsaLixScreenPresenter.WelsaLixResult.TrainerNameError -> StringIds.trainerNameErrorMessage
            WelsaLixScreenPresenter.WelsaLixResult.LevelError -> StringIds.levelErrorMessage
            is WelsaLixScreenPresenter.WelsaLixResult.Success -> null
            // A scan that has not answered yet shows no message either.
            WelsaLixScreenPresenter.WelsaLixResult.Idle -> null
            null -> StringIds.genericErrorMessage
        }?.desc()
    }
    val displayScanErrorScreen: LiveData<Boolean> = state.map {
        it == State.SCREENSHOT_SCAN_ERROR
    }

    val displayEditScreen: LiveData<Boolean> = state.map {
        it == State.EDIT
    }
    /**
     * The form fields are posted by the result handler after a successful scan and are also what
     * the edit step works on.
     */
    val trainerName: MutableLiveData<String?> = MutableLiveData(null)
    val trainerNameError: MutableLiveData<StringDesc?> = MutableLiveData(null)
    /**
     * An error text being present is what shows the error line, so clearing the text to null hides
     * it.
     */
    val displayTrainerNameError: LiveData<Boolean> = trainerNameError.map { it != null }
    val level: MutableLiveData<String?> = MutableLiveData(null)
    /**
     * Editable only in EDIT and only when no scan result is held; once a scan has answered, the
     * level stays as scanned.
     */
    val levelFieldEnabled: LiveData<Boolean> = state.map {
        it == State.EDIT && scanResult == null
    }
    val levelError: MutableLiveData<StringDesc?> = MutableLiveData(null)
    val displayLevelError: LiveData<Boolean> = levelError.map { it != null }
    val welsaLix: MutableLiveData<String?> = MutableLiveData(null)
    /**
     * Same rule as the level field: editable only in EDIT with no scan result held.
     */
    val welsaLixFieldEnabled: LiveData<Boolean> = state.map {
        it == State.EDIT && scanResult == null
    }
    val welsaLixError: MutableLiveData<StringDesc?> = MutableLiveData(null)
    val displayWelsaLixError: LiveData<Boolean> = welsaLixError.map { it != null }

    /**
     * Both paths share one timestamp, so a profile and friendship-code pair land side by side.
     * Upload errors are dropped by the empty onError, and the subscription is not kept, so nothing
     * disposes it.
     */
    fun uploadScreenshotsForDebug(status: String) {
        val timestamp = clock.getCurrentTime()
        uploadScreenshots(
            buildStoragePath(status, "profile", timestamp),
            buildStoragePath(status, "friendship_code", timestamp)
        ).subscribe(onError = {})
    }

    /**
     * The when covers every State, so adding a state fails to compile until it gets a text here. A
     * null text hides the button through displayPrimaryActionButton, as while scanning or
     * verifying.
     */
    val primaryActionButtonText: LiveData<ResourceStringDesc?> = state.map {
        when (it) {
            State.INTRODUCTION -> StringIds.introductionActionText
            State.PROFILE, State.FRIENDSHIP_CODE -> StringIds.actionNext
            State.SCREENSHOT_SCAN -> null
            State.SCREENSHOT_SCAN_ERROR -> StringIds.actionTryAgain
            State.RESULT, State.EDIT -> StringIds.actionDone
            State.VERIFYING -> null
            State.PREPARING_MANUAL_VERIFICATION -> null
        }?.desc()
    }
    val displayPrimaryActionButton: LiveData<Boolean> = primaryActionButtonText.map { it != null }

    /**
     * On a scan error, manual verification is offered only when scanResult is null, that is after
     * a thrown scan; scanner-reported errors show no secondary button. RESULT offers editing.
     */
    val secondaryActionButtonText: LiveData<ResourceStringDesc?> = state.map {
        when (it) {
            State.SCREENSHOT_SCAN_ERROR -> if (scanResult == null) {
                StringIds.manualVerificationActionText
            } else {
                null
            }
            State.RESULT -> StringIds.editActionText
            State.INTRODUCTION, State.PROFILE, State.FRIENDSHIP_CODE, State.SCREENSHOT_SCAN -> null
            State.EDIT -> null
            State.VERIFYING -> null
            State.PREPARING_MANUAL_VERIFICATION -> null
        }?.desc()
    }
    val displaySecondaryActionButton: LiveData<Boolean> = secondaryActionButtonText.map { it != null }

    /**
     * Tag the base class receives for this view model.
     */
    override val tag = "ProfileVerificationViewModel"

    // What the verification screen's binding reads besides the members above. Each screen
    // section and action button is gone while its display flag is false.
    val introductionScreenGone: LiveData<Boolean> = displayIntroductionScreen.map { !it }
    val screenshotSelectionScreenGone: LiveData<Boolean> = displayScreenshotSelectionScreen.map { !it }
    val progressScreenGone: LiveData<Boolean> = displayProgressScreen.map { !it }
    val resultScreenGone: LiveData<Boolean> = displayResultScreen.map { !it }
    val scanErrorScreenGone: LiveData<Boolean> = displayScanErrorScreen.map { !it }
    val editScreenGone: LiveData<Boolean> = displayEditScreen.map { !it }
    val primaryActionButtonGone: LiveData<Boolean> = displayPrimaryActionButton.map { !it }
    val secondaryActionButtonGone: LiveData<Boolean> = displaySecondaryActionButton.map { !it }

    /**
     * The introduction's text shows only where the app needs storage permission to read the
     * screenshots (requireStoragePermission; computed once, like it).
     */
    val introTextGone: LiveData<Boolean> = requireStoragePermission.map { !it }

    /**
     * The running screenshot scan, if the screen keeps one; starting over disposes it so a late
     * result cannot fill the cleared form.
     */
    var scanDisposable: Disposable? = null

    /** Remote config, where the binding reads the trainer-name similarity threshold. */
    val remoteConfig: MPFirebaseRemoteConfig get() = imageStore.remoteConfig

    /**
     * Backing stores behind firstScreenshot and secondScreenshot; uploads require both to be
     * non-null.
     */
    var profileScreenshot: Bitmap? = null
    var welsaLixScreenshot: Bitmap? = null
    /**
     * Chain of the latest verifyProfile call, replaced by each call and disposed in onCleared.
     */
    private var verifyDisposable: Disposable? = null


    // Paths are grouped by day (86400000 ms).
    private fun buildStoragePath(status: String, type: String, time: Long): String {
        // Worked example: time 172800123 gives day 2, so the path is
        // verification-v3/2/verified/<userId>_profile_172800123.jpeg.
        return "verification-v3/${time / 86400000}/$status/${authManager.userId}_${type}_$time.jpeg"
    }

    /**
     * checkNotNull runs while the arguments are built, so a missing screenshot throws
     * IllegalStateException to the caller before any Single exists. The zip yields true only when
     * both uploads report true and fails if either upload fails.
     */
    private fun uploadScreenshots(profileScreenshotPath: String, welsaLixScreenshotPath: String): Single<Boolean> {
        return zip(
            firebaseStorage.uploadJpegImageSingle(checkNotNull(profileScreenshot), profileScreenshotPath),
            firebaseStorage.uploadJpegImageSingle(checkNotNull(welsaLixScreenshot), welsaLixScreenshotPath)
        ) { profile, welsaLix ->
            profile && welsaLix
        }
    }

    /**
     * Moves to VERIFYING or PREPARING_MANUAL_VERIFICATION, uploads both screenshots under a
     * verified or unverified folder, then sends the profile with those paths. Every outcome ends
     * with a message and finish on the view.
     */
    fun verifyProfile(trainerName: String, level: Int, welsaLix: String, verified: Boolean) {
        state.value = if (verified) {
            State.VERIFYING
        } else {
            State.PREPARING_MANUAL_VERIFICATION
        }

        val time = clock.getCurrentTime()
        val statusDir = if (verified) "verified" else "unverified"
        val profileScreenshotPath = buildStoragePath(statusDir, "profile", time)
        val welsaLixScreenshotPath = buildStoragePath(statusDir, "friendship_code", time)

        // Disposing the earlier chain first keeps two verifications from both reporting back to
        // the view.
        verifyDisposable?.dispose()
        verifyDisposable = uploadScreenshots(profileScreenshotPath, welsaLixScreenshotPath)
            .flatMap {
                // An upload that reports false stored nothing, so the profile is not sent with its path.
                if (!it) singleOfError<BaseResponse>(IllegalStateException("Screenshot upload was not stored")) else
                profileManager.verifyUserProfile(
                    trainerName,
                    welsaLix,
                    level,
                    "none",
                    profileScreenshotPath,
                    welsaLixScreenshotPath,
                    verified
                )
            }
            .subscribe(
                onError = { throwable: Throwable ->
                    crashlytics.recordError(throwable)
                    analytics.reportVerifyProfileFailure(errorCategory(throwable))
                    events.dispatchEvent {
                        // A failed upload, a thrown request or a stored-nothing upload all end
                        // here: generic failure message, then the screen closes.
                        showMessage(StringIds.verificationFailedMessage.desc())
                        finish()
                    }
                },

                onSuccess = { response: BaseResponse ->
                    if (response.isSuccess) {
                        // The event carries whether the profile was verified and the level that
                        // was sent.
                        analytics.analytics.logEventWithParams("pt_profile_verified", "value" to verified, "level" to level)
                        events.dispatchEvent {
                            showMessage((if (verified) StringIds.verifiedMessage else StringIds.unverifiedMessage).desc())
                            finish()
                        }
                    } else {
                        // The server answered but refused; its own message is shown when present,
                        // else the generic failure text.
                        analytics.reportVerifyProfileFailure(ProfileAnalytics.VerifyProfileFailureReason.ServerError.value)
                        events.dispatchEvent {
                            finish()
                            showMessage(response.message?.desc() ?: StringIds.verificationFailedMessage.desc())
                        }
                    }
                }
            )
    }

    /**
     * Disposing here stops verify callbacks from reaching the view after the view model is
     * cleared.
     */
    override fun onCleared() {
        verifyDisposable?.dispose()
        super.onCleared()
    }

    /**
     * Each value selects the visible section, progress text and buttons through the maps above;
     * the button text maps cover every value exhaustively.
     */
    enum class State {
        INTRODUCTION,
        PROFILE,
        FRIENDSHIP_CODE,
        SCREENSHOT_SCAN,
        SCREENSHOT_SCAN_ERROR,
        RESULT,
        EDIT,
        VERIFYING,
        PREPARING_MANUAL_VERIFICATION
    }

    /**
     * Implemented by the screen; the view model calls these only through the events dispatcher, so
     * they run on the main looper.
     */
    interface ViewEvents {
        fun performPrimaryAction()
        fun showMessage(message: StringDesc)
        fun finish()
    }
}
