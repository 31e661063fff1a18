/*
 * A view model for a screenshot-based raid recognition screen. The empty screen's action asks the
 * view to open a picker, and the view then calls onScreenshotPicked, onInvalidScreenshotDate or
 * onPickCancelled. A pick first loads a server fallback flag to choose server or in-app
 * recognition, then handles the result on the main scheduler. On success it dispatches showRaid;
 * otherwise it swaps the empty screen's message and clears loading. The loading flag drives
 * displayEmptyScreen, and one CompositeDisposable holds the current pick's subscriptions until the
 * next pick or onCleared.
 */
package me.dravomex.raid.recognition

import android.graphics.Bitmap
import com.badoo.reaktive.disposable.CompositeDisposable
import com.badoo.reaktive.disposable.plusAssign
import com.badoo.reaktive.single.onErrorReturn
import com.badoo.reaktive.single.subscribe
import app.core2.AppState
import app.logging2.ErrorReporter
import dev.icerock.moko.mvvm.dispatcher.EventsDispatcher
import dev.icerock.moko.mvvm.livedata.LiveData
import dev.icerock.moko.mvvm.livedata.MutableLiveData
import dev.icerock.moko.mvvm.livedata.map
import oblelix.ObleLixViewModel
import app.logging.Logger2 as Logger
import me.dravomex.extensions.singleSubscribeComputation
import me.dravomex.network.model.ServerRaidRecognitionFallbackStateResponse
import me.dravomex.raid.RaidAnalytics
import me.dravomex.raid.RaidRepository
import app.raid.recognition.InAppSingle
import app.raid.recognition.RaidRecogniser
import app.raid.recognition.RecognitionResult
import app.raid.recognition.ScreenshotUploader
import app.raid.recognition.ServerSingle
import resources.R
import dev.icerock.moko.resources.ImageResource
import dev.icerock.moko.resources.StringResource
import dev.icerock.moko.resources.desc.Resource
import dev.icerock.moko.resources.desc.StringDesc
import dev.icerock.moko.mvvm.dispatcher.createExecutorOnMainLooper
import alert.support.DateFormatting
import viewmodel.BaseViewModel
import com.badoo.reaktive.single.threadLocal
import com.badoo.reaktive.single.observeOn
import com.badoo.reaktive.scheduler.mainScheduler

class RaidRecognitionViewModel(
    logger: Logger,
    private val clock: DateFormatting,
    val analytics: RaidAnalytics,
    private val firebaseCrashlytics: ErrorReporter,
    private val recogniser: RaidRecogniser,
    private val repository: RaidRepository,
    private val screenshotReporter: ScreenshotUploader
) : BaseViewModel(logger) {

    override val tag = "RaidRecognitionViewModel"

    val events = EventsDispatcher<ViewEvents>(createExecutorOnMainLooper())

    @JvmField val loading = MutableLiveData(false)
    val isLoading: LiveData<Boolean> = loading
    /**
     * Set when a pick starts and read on success to measure recognition time; if it is null, the
     * logged time is -1.
     */
    private var startTimeMs: Long? = 0L

    private var disposables = CompositeDisposable()

    /**
     * Built with the camera icon and the initial empty title and message. Later calls replace this
     * content with the invalid-date, old-screenshot or failed messages, and its action routes to
     * onEmptyScreenActionClicked.
     */
    @JvmField val emptyScreenViewModel = ObleLixViewModel(this::onEmptyScreenActionClicked).apply {
        show(
            ImageResource(R.drawable.icon_camera),
            StringDesc.Resource(StringResource(R.string.raid_recognition_empty_title)),
            warningMessage = StringDesc.Resource(StringResource(R.string.raid_recognition_empty_message))
        )
    }

    /**
     * The inverse of loading, so the empty screen is shown whenever no pick is being processed,
     * including after every failure path resets loading.
     */
    @JvmField val displayEmptyScreen = isLoading.map { !it }

    /**
     * Fires only from the empty screen's action. It records analytics, then asks the view to open
     * the picker through the main-looper dispatcher.
     */
    private fun onEmptyScreenActionClicked() {
        logger.info(tag, "Opening screenshot picker", null)
        analytics.analytics.logEvent("pt_raid_screenshot_picker_shown")
        events.dispatchEvent { openScreenshotPicker() }
    }

    /**
     * Leaves loading untouched and only swaps the empty screen's title to the invalid-date one,
     * keeping the retry message.
     */
    fun onInvalidScreenshotDate() {
        logger.info(tag, "Invalid screenshot date", null)
        analytics.onRaidScreenshotPickFailed(RaidAnalytics.ScreenshotPickFailureReason.InvalidScreenshot)
        emptyScreenViewModel.show(
            ImageResource(R.drawable.icon_camera),
            StringDesc.Resource(StringResource(R.string.raid_recognition_invalid_date_title)),
            warningMessage = StringDesc.Resource(StringResource(R.string.raid_recognition_retry_message))
        )
    }

    /**
     * Sets loading to true straight away, which hides the empty screen. It stays true until a
     * failure, an expired screenshot or a cancel clears it.
     */
    fun onScreenshotPicked(screenshot: Bitmap, screenshotTimestampMs: Long) {
        loading.value = true
        logger.debug(tag, "Screenshot picked", null)
        startTimeMs = clock.getCurrentTime()
        // Disposes whatever an earlier pick still has running, so its late result cannot overwrite
        // this pick's outcome.
        disposables.clear(true)
        // A failed fallback request is mapped to fallback = false, so errors fall through to
        // in-app recognition instead of reaching the subscriber.
        disposables += repository.loadRaidRecognitionFallback()
            .onErrorReturn { ServerRaidRecognitionFallbackStateResponse(false) }
            .singleSubscribeComputation()
            .subscribe(onSuccess = {
                // The server decides which recognition path is used
                val isFallback = it.fallback ?: false
                val recognition = if (isFallback) {
                    ServerSingle(recogniser, screenshot)
                } else {
                    InAppSingle(recogniser, screenshot, null)
                }
                disposables += recognition.threadLocal()
                    // recognised on the computation scheduler; the results set the screen's values on the main thread
                    .observeOn(mainScheduler)
                    .subscribe(
                        onError = { error ->
                            logger.debug(tag, "On device process failed", error)
                            firebaseCrashlytics.recordError(error)
                            analytics.onRaidRecognitionFailed(RaidAnalytics.RaidRecognitionFailureReason.UnexpectedError)
                            screenshotReporter.upload(screenshot, "raid/exception")
                            showEmptyScreen()
                        },
                        onSuccess = {
                            if (it is RecognitionResult.Success) {
                                // The elapsed time from the pick to this result; for example, a
                                // start of 1000 and a current time of 1850 give 850 ms.
                                val timeToRecognise = startTimeMs
                                    ?.let { startTimeMs ->
                                        clock.getCurrentTime() - startTimeMs
                                    }
                                    ?: -1L
                                logger.info(tag, "Raid recognised in $timeToRecognise ms: $it", null)
                                // Uploads the screenshot with the recognised values so it can be
                                // matched against what was read.
                                screenshotReporter.upload(
                                    screenshot,
                                    "raid/recognised",
                                    it.dex,
                                    it.tier,
                                    it.gymName,
                                    it.remainingMinutes
                                )
                                // How old the screenshot was when recognition finished. For
                                // example, a capture 360_000 ms before now is over the 300_000
                                // limit and is rejected, while exactly 300_000 is still accepted.
                                // On first launch the age check is skipped.
                                val screenshotDelay = clock.getCurrentTime() - screenshotTimestampMs
                                // Screenshots older than five minutes are rejected
                                if (AppState.isFirstLaunch || screenshotDelay <= 300_000L) {
                                    // Loading is not reset here, so the empty screen stays hidden
                                    // while the view handles showRaid.
                                    events.dispatchEvent { showRaid(it) }
                                    analytics.analytics.logEventWithParams("pt_raid_recognised", "value" to timeToRecognise)
                                } else {
                                    logger.info(tag, "Old screenshot picked", null)
                                    analytics.onRaidRecognitionFailed(RaidAnalytics.RaidRecognitionFailureReason.ExpiredScreenshot)

                                    // Must be cleared so that displayEmptyScreen turns true and
                                    // the old-screenshot message becomes visible.
                                    loading.value = false
                                    emptyScreenViewModel.show(
                                        ImageResource(R.drawable.icon_camera),
                                        StringDesc.Resource(StringResource(R.string.raid_recognition_old_screenshot_title)),
                                        warningMessage = StringDesc.Resource(StringResource(R.string.raid_recognition_retry_message))
                                    )
                                }
                            } else {
                                logger.info(tag, "On device raid recognition failed: $it", null)
                                screenshotReporter.upload(screenshot, "raid/non-recognised")
                                // Pending is reported as an ML Kit error and Failed as
                                // unrecognisable. Any other non-success result is only logged and
                                // uploaded.
                                when (it) {
                                    RecognitionResult.Pending -> analytics.onRaidRecognitionFailed(
                                        RaidAnalytics.RaidRecognitionFailureReason.MlKitError
                                    )
                                    is RecognitionResult.Failed -> analytics.onRaidRecognitionFailed(
                                        RaidAnalytics.RaidRecognitionFailureReason.CannotRecognise
                                    )
                                    // nothing to do
                                    else -> {}
                                }
                                // Every non-success result ends here, so loading is cleared and
                                // the failed message is shown.
                                showEmptyScreen()
                            }
                        }
                    )
            })
    }

    /**
     * Shared by the error callback and the non-success branch. It clears loading first, so the
     * empty screen appears with the failed title.
     */
    private fun showEmptyScreen() {
        loading.value = false
        emptyScreenViewModel.show(
            ImageResource(R.drawable.icon_camera),
            StringDesc.Resource(StringResource(R.string.raid_recognition_failed_title)),
            warningMessage = StringDesc.Resource(StringResource(R.string.raid_recognition_retry_message))
        )
    }

    /**
     * A pick that ends without an image leaves the empty screen up, ready for another pick.
     */
    fun onPickCancelled() {
        // Only loading is reset, so the empty screen keeps whatever message it last showed.
        logger.info(tag, "Screenshot pick cancelled", null)
        loading.value = false
    }

    override fun onCleared() {
        // Disposes any fallback request or recognition still running before the base cleanup.
        disposables.dispose()
        super.onCleared()
    }

    /**
     * Implemented by the view. The main-looper executor delivers both calls on the main thread.
     */
    interface ViewEvents {
        fun openScreenshotPicker()
        fun showRaid(result: RecognitionResult.Success)
    }
}
