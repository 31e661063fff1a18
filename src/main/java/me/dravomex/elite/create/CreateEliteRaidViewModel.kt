/*
 * Drives the screen for adding a raid gym from a pasted URL. Each change to gymUrl cancels any
 * pending preview, waits 300 ms, asks the repository for a preview with one retry, and turns the
 * response into the flags, error text and button label the view binds to. Results that need the
 * view to act go through events. The CreateEliteRaidViewModelOnReportButtonClicked classes take
 * this model and drive reportEnabled, crashlytics, analytics and events for the report request.
 * onCleared ends the pending preview chain and the URL observer.
 */
package me.dravomex.elite.create

import com.badoo.reaktive.disposable.Disposable
import com.badoo.reaktive.scheduler.ioScheduler
import com.badoo.reaktive.single.doOnAfterTerminate
import com.badoo.reaktive.single.doOnBeforeSubscribe
import com.badoo.reaktive.single.flatMap
import com.badoo.reaktive.single.retry
import com.badoo.reaktive.single.singleTimer
import com.badoo.reaktive.single.subscribe
import dev.icerock.moko.mvvm.dispatcher.createExecutorOnMainLooper
import dev.icerock.moko.mvvm.dispatcher.EventsDispatcher
import app.observable.addCloseableObserver
import app.observable.readOnly
import app.logging.Logger2
import me.dravomex.elite.EliteRaidAnalytics
import me.dravomex.elite.EliteRaidManager
import me.dravomex.extensions.and
import me.dravomex.extensions.distinct
import me.dravomex.extensions.ifNotNull
import me.dravomex.extensions.singleOnMainThread
import me.dravomex.extensions.singleSubscribeComputation
import app.observable.MutableObservableData
import app.observable.ObservableData
import app.observable.StringResolver
import app.logging2.ErrorReporter
import app.trade3.OnboardingPreferences
import app.icons.StringIds
import text.StringDesc
import viewmodel.BaseViewModel

class CreateEliteRaidViewModel(
    val eliteRaidManager: EliteRaidManager,
    val analytics: EliteRaidAnalytics,
    private val settings: OnboardingPreferences,
    val crashlytics: ErrorReporter,
    logger: Logger2
) : BaseViewModel(logger) {

    override val tag = "CreateEliteRaidViewModel"

    interface Events {
        fun showHowTo()
        fun showMessage(message: StringDesc)
        fun finish()
        fun openGymPage(gymId: String)
    }

    /**
     * Events dispatched here run on an executor created on the main looper, so handlers run on the
     * UI thread.
     */
    val events = EventsDispatcher<Events>(createExecutorOnMainLooper())

    /**
     * Starts true. The report callbacks set it false when the request is subscribed and true again
     * afterwards, which feeds submitEnabled and gymFoundEnabled.
     */
    val reportEnabled = MutableObservableData(true)

    val gymUrl: MutableObservableData<String> = MutableObservableData("")

    val previewError: MutableObservableData<StringDesc?> = MutableObservableData(null)
    val gymNameText: MutableObservableData<String> = MutableObservableData("")
    val canSubmit: MutableObservableData<Boolean> = MutableObservableData(false)
    val isLoading: MutableObservableData<Boolean> = MutableObservableData(false)
    val submitEnabled: ObservableData<Boolean> = isLoading and reportEnabled

    val urlError: MutableObservableData<StringDesc?> = MutableObservableData(null)
    /** The report button's check of the entered gym name. */
    val nameError: MutableObservableData<StringDesc?> = MutableObservableData(null)

    val buttonLabel: MutableObservableData<StringDesc?> = MutableObservableData(StringResolver.resource(StringIds.previewButton))
    val previewVisible = MutableObservableData(false)

    val canSubmitState = canSubmit.distinct()
    val previewLoading = MutableObservableData(false)
    val gymFound = MutableObservableData(false)
    val gymFoundEnabled = gymFound and reportEnabled

    /**
     * Runs on every gymUrl change. Disposing fetchDisposable first drops the timer or request for
     * the previous URL, so a late response for old text can't overwrite state for the new text.
     * The preview error and spinner are reset for the same reason.
     */
    private val urlSubscription = gymUrl.readOnly().addCloseableObserver {
        fetchDisposable?.dispose()
        previewError.value = null
        previewLoading.value = false
        // A null or blank URL only hides the preview and starts no request.
        if (gymUrl.value.isNullOrBlank()) {
            previewVisible.value = false
        } else {
            // Wait briefly before requesting the preview so quick edits don't each hit the server
            fetchDisposable = singleTimer(300L, ioScheduler)
                .singleOnMainThread()
                .doOnBeforeSubscribe { previewVisible.value = true }
                .doOnAfterTerminate { previewVisible.value = false }
                .flatMap {
                    // The URL is read again here, after the 300 ms wait. retry(1) allows two
                    // attempts in total before onError runs.
                    eliteRaidManager.repository
                        .previewGym(gymUrl.value.orEmpty())
                        .retry(1)
                        .singleSubscribeComputation()
                }
                .subscribe(
                    onError = {
                        previewError.value = StringResolver.resource(StringIds.gymPreviewFailed)
                        canSubmit.value = false
                        buttonLabel.value = StringResolver.resource(StringIds.previewButton)
                    },
                    onSuccess = { response ->
                        gymName = response.name
                        val name = gymName
                        gymImage = response.generatedName
                        when {
                            // This case is checked first, so a response without a location blocks
                            // submission even when it carries a name.
                            response.location == null -> {
                                canSubmit.value = false
                                previewError.value = StringResolver.resource(StringIds.gymLocationMissing)
                                buttonLabel.value = StringResolver.resource(StringIds.previewButton)
                            }
                            // A location with no name means the gym is unknown. Submission is
                            // allowed, the name field is cleared for the user to fill, and the
                            // button switches to the create-gym label.
                            name == null -> {
                                canSubmit.value = true
                                gymNameText.value = ""
                                isLoading.value = true
                                previewLoading.value = true
                                buttonLabel.value = StringResolver.resource(StringIds.createGymButton)
                                gymFound.value = true
                            }
                            // A named, successful response shows its returned name, enables
                            // submission and sets the button label to null.
                            response.isSuccess -> {
                                canSubmit.value = true
                                isLoading.value = false
                                gymNameText.value = response.name
                                isLoading.value = false
                                previewLoading.value = true
                                buttonLabel.value = null
                                gymFound.value = true
                            }
                            else -> {
                                // Any other response, such as a located and named one that isn't
                                // isSuccess, gets the same error, disabled submit and preview
                                // label as onError.
                                previewError.value = StringResolver.resource(StringIds.gymPreviewFailed)
                                canSubmit.value = false
                                buttonLabel.value = StringResolver.resource(StringIds.previewButton)
                            }
                        }
                    }
                )
        }
    }

    /**
     * Holds the running timer-plus-preview chain. It is replaced on each URL change and disposed
     * in onCleared.
     */
    private var fetchDisposable: Disposable? = null
    var reportDisposable: Disposable? = null

    /**
     * Overwritten by every successful preview, even with null, and left unchanged when a preview
     * fails.
     */
    var gymName: String? = null
    var gymImage: String? = null

    init {
        previewError.ifNotNull()
        urlError.ifNotNull()
        buttonLabel.ifNotNull()
        // The how-to opens automatically only while the onboarding flag is unset.
        if (!settings.isOnboardingDialogDisplayed) {
            onHowToButtonClicked()
        }
    }

    fun onHowToButtonClicked() {
        // The flag is stored before dispatching, so a later construction won't open the how-to
        // again.
        settings.isOnboardingDialogDisplayed = true
        events.dispatchEvent { showHowTo() }
    }

    override fun onCleared() {
        // Disposing first stops an in-flight preview from writing to fields. Closing the observer
        // keeps later gymUrl writes from starting a new chain.
        fetchDisposable?.dispose()
        urlSubscription.close()
        super.onCleared()
    }
}
