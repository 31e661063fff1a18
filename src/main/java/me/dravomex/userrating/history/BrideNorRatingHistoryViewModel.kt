/*
 * Shows the signed-in user's rating history and sends rating clicks to the screen as events. Data
 * comes from the user rating manager's stream. Each emission goes to onStatefulDataChanged before
 * observers see it. onDataLoaded keeps the list and both option lists, and the item view models
 * built by itemFactory later use those options when a click is checked. Sign-in changes and
 * retries only ask the manager to refresh, and the result comes back through the same stream.
 */
package me.dravomex.userrating.history

import auth.AuthManager
import alert.support.DateFormatting
import dev.icerock.moko.mvvm.dispatcher.EventsDispatcher
import com.badoo.reaktive.observable.doOnBeforeSubscribe
import com.badoo.reaktive.observable.doOnBeforeNext
import app.navigation5.BrideNorRatingViewModel
import app.functional.UnaryFunction
import recognition.toStateLiveData
import app.logging.Logger2 as Logger
import me.dravomex.app.FeatureFlags
import me.dravomex.extensions.format
import me.dravomex.network.model.BrideNorRatingHistoryResponse
import me.dravomex.network.model.BrideNorRatingInfo
import me.dravomex.network.model.BrideNorRatingOptions
import me.dravomex.network.model.BrideNorRatingType
import app.resource.Resource
import me.dravomex.userrating.rate.SanitizedBrideNorRatingInfo
import me.dravomex.utils.TextHelper
import me.dravomex.viewmodel.BaseStatefulDataViewModel
import app.observable.ObservableData as LiveData
import app.observable.MutableObservableData as MutableLiveData
import dev.icerock.moko.resources.desc.desc
import app.logging2.ErrorReporter
import app.icons.DrawableIds
import app.icons.StringIds
import app.raid3.BrideNorUtilsKt
import app.ui.style.toPrimaryColor
import dev.icerock.moko.mvvm.dispatcher.createExecutorOnMainLooper
import userrating.UserRatingManager
import app.resource.Resource as StatefulData

class BrideNorRatingHistoryViewModel(
    authManager: AuthManager,
    private val userRatingManager: UserRatingManager,
    dateUtils: DateFormatting,
    logger: Logger,
    private val firebaseCrashlytics: ErrorReporter,
    private val textHelper: TextHelper,
    private val featureFlags: FeatureFlags
) : BaseStatefulDataViewModel<BrideNorRatingHistoryResponse>(authManager, logger) {

    override val tag = "BrideNorRatingHistoryViewModel"
    override fun isAuthRequired() = true

    /**
     * Events run on a main-looper executor, so listener callbacks happen on the main thread.
     */
    val events = EventsDispatcher<RatingHistoryEvents>(createExecutorOnMainLooper())
    val ratingInfoState = MutableLiveData<List<BrideNorRatingInfo>?>(null)

    // Triggers a refresh when observed, unless the data is already loaded.
    val observableResponse: LiveData<StatefulData<BrideNorRatingHistoryResponse>> =
        userRatingManager.ratingLiveData.doOnBeforeSubscribe {
            // This runs at every subscription, not once. A resubscribe after a successful load
            // does not fetch again. While loading, or after an error, it calls refresh again.
            if (observableResponse.value !is Resource.ResourceLoaded) {
                userRatingManager.refresh()
            }
        }.doOnBeforeNext(::onStatefulDataChanged).toStateLiveData()

    override fun isEmptyResponse(response: BrideNorRatingHistoryResponse): Boolean {
        // A null list and an empty list both count as empty.
        return response.rateList.isNullOrEmpty()
    }

    /**
     * These stay null until the first onDataLoaded. A click before then passes null options to the
     * sanitizer.
     */
    var firstRatingOptions: List<BrideNorRatingOptions>? = null
    var secondRatingOptions: List<BrideNorRatingOptions>? = null

    override fun onAuthStateChanged() {
        userRatingManager.refresh()
    }

    override fun onSignInClicked() {
        events.dispatchEvent { onAuthenticationRequired() }
    }

    override fun onDataLoaded(data: BrideNorRatingHistoryResponse) {
        // The list and the options come from the same response, so the options always match the
        // items shown.
        ratingInfoState.value = data.rateList
        firstRatingOptions = data.rateHostOptions
        secondRatingOptions = data.rateGuestOptions
    }

    override fun onRetry() {
        userRatingManager.refresh()
    }

    override fun onAuthRequired() {
        emptyScreenViewModel.show(
            headerImage = DrawableIds.ratingHistoryImage,
            warningMessage = StringIds.ratingHistoryAuthMessage.format(StringIds.toPrimaryColor().desc()),
            mainButtonTitle = StringIds.authenticationButton.desc()
        )
    }

    override fun onEmptyResponse() {
        emptyScreenViewModel.show(
            headerImage = DrawableIds.ratingHistoryImage,
            warningMessage = StringIds.ratingHistoryEmptyMessage.desc(),
        )
    }

    /**
     * Each call builds a new item view model. All items share this view model's formatting helpers
     * and send clicks back to onRateButtonClicked.
     */
    val itemFactory: () -> BrideNorRatingViewModel = {
        BrideNorRatingViewModel(
            dateUtils = dateUtils,
            textHelper = textHelper,
            onInfoSelected = object : UnaryFunction<BrideNorRatingInfo?, Unit> {
                override fun invoke(p1: BrideNorRatingInfo?) = onRateButtonClicked(p1!!)
            },
            featureFlags = featureFlags,
        )
    }

    /**
     * Each rating type is checked against its own option list. Types other than HOST and
     * GUEST ignore the click.
     */
    private fun onRateButtonClicked(info: BrideNorRatingInfo) {
        // Sanitizing runs inside the dispatch lambda, so it happens when the event is delivered.
        // If the sanitizer returns null, no listener method is called for that click.
        when (info.type) {
            BrideNorRatingType.HOST ->
                events.dispatchEvent {
                    val sanitizedInfo = BrideNorUtilsKt.sanitizeRatingInfo(
                        info,
                        firebaseCrashlytics,
                        firstRatingOptions
                    )
                    if (sanitizedInfo != null) {
                        onRatingReady(sanitizedInfo)
                    }
                }
            BrideNorRatingType.GUEST ->
                events.dispatchEvent {
                    val sanitizedInfo = BrideNorUtilsKt.sanitizeRatingInfo(
                        info,
                        firebaseCrashlytics,
                        secondRatingOptions
                    )
                    if (sanitizedInfo != null) {
                        onOtherRatingReady(sanitizedInfo)
                    }
                }
            else -> {}
        }
    }

    /**
     * The screen implements this interface. onAuthenticationRequired follows a sign-in click.
     * onRatingReady receives HOST ratings and onOtherRatingReady receives GUEST ratings.
     */
    interface RatingHistoryEvents {
        fun onAuthenticationRequired()
        fun onRatingReady(info: SanitizedBrideNorRatingInfo)
        fun onOtherRatingReady(info: SanitizedBrideNorRatingInfo)
    }
}
