package me.dravomex.userrating.history

import auth.AuthManager
import alert.support.DateFormatting
import dev.icerock.moko.mvvm.dispatcher.EventsDispatcher
import flows.asFlow
import flows.doOnSubscription
import flows.observeFlow
import app.navigation5.BrideNorRatingViewModel
import livedata.toStateLiveData
import logging.Logger
import me.dravomex.app.FeatureFlags
import me.dravomex.extensions.format
import me.dravomex.network.model.BrideNorRatingHistoryResponse
import me.dravomex.network.model.BrideNorRatingInfo
import me.dravomex.network.model.BrideNorRatingOptions
import me.dravomex.network.model.BrideNorRatingType
import me.dravomex.repository.StatefulData
import me.dravomex.userrating.rate.SanitizedBrideNorRatingInfo
import me.dravomex.utils.TextHelper
import me.dravomex.viewmodel.BaseStatefulDataViewModel
import mvvm.LiveData
import mvvm.MutableLiveData
import mvvm.desc
import app.logging2.ErrorReporter
import app.icons.DrawableIds
import app.icons.StringIds
import sanitizing.sanitizeRatingInfo
import style.toPrimaryColor
import threading.Dispatchers
import userrating.UserRatingManager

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
    override val isAuthRequired = true

    val events = EventsDispatcher<RatingHistoryEvents>(Dispatchers.main)
    val ratingInfoState = MutableLiveData<List<BrideNorRatingInfo>?>(null)

    // Triggers a refresh when observed, unless the data is already loaded.
    val observableResponse: LiveData<StatefulData<BrideNorRatingHistoryResponse>> =
        userRatingManager.ratingLiveData.asFlow().doOnSubscription {
            if (observableResponse.value !is StatefulData.Loaded) {
                userRatingManager.refresh()
            }
        }.observeFlow(::onDataStateChanged).toStateLiveData()

    /**
     * A null response, a null rateList and an empty rateList all count as empty.
     */
    override fun isEmptyResponse(response: BrideNorRatingHistoryResponse?): Boolean {
        return response?.rateList.isNullOrEmpty()
    }

    var firstRatingOptions: List<BrideNorRatingOptions>? = null
    var secondRatingOptions: List<BrideNorRatingOptions>? = null

    /**
     * Any auth change reloads the history, whatever state is already loaded.
     */
    override fun onAuthStateChanged() {
        userRatingManager.refresh()
    }

    override fun onAuthenticationRequiredMainButtonClicked() {
        events.dispatchEvent { onAuthenticationRequired() }
    }

    /**
     * Both option lists are replaced on every load, so later clicks are sanitized against the
     * newest lists.
     */
    override fun onDataLoaded(data: BrideNorRatingHistoryResponse) {
        ratingInfoState.value = data.rateList
        firstRatingOptions = data.rateHostOptions
        secondRatingOptions = data.rateGuestOptions
    }

    override fun onRetry() {
        userRatingManager.refresh()
    }

    override fun onAuthRequired() {
        emptyScreenViewModel.showBanner(
            iconRes = DrawableIds.ratingHistoryImage,
            message = StringIds.ratingHistoryAuthMessage.format(StringIds.toPrimaryColor().desc()),
            buttonText = StringIds.authenticationButton.desc()
        )
    }

    override fun onEmptyResponse() {
        emptyScreenViewModel.showBanner(
            iconRes = DrawableIds.ratingHistoryImage,
            message = StringIds.ratingHistoryEmptyMessage.desc(),
        )
    }

    /**
     * Each call builds a new item view model wired to this view model's click handler, so every
     * item uses the option lists held here.
     */
    val itemFactory: () -> BrideNorRatingViewModel = {
        BrideNorRatingViewModel(
            dateFormatting = dateUtils,
            textHelper = textHelper,
            onRateButtonClicked = ::onRateButtonClicked,
            featureFlags = featureFlags,
        )
    }

    /**
     * Each rating type is checked against its own option list. Types other than FIRST_RATING and
     * SECOND_RATING ignore the click.
     */
    private fun onRateButtonClicked(info: BrideNorRatingInfo) {
        when (info.type) {
            BrideNorRatingType.FIRST_RATING ->
                events.dispatchEvent {
                    // Sanitizing runs inside the event block, so it reads firstRatingOptions when
                    // the event is delivered, not when the click happens. Both option lists stay
                    // null until the first load.
                    val sanitizedInfo = sanitizeRatingInfo(
                        info = info,
                        crashlytics = firebaseCrashlytics,
                        ratingOptions = firstRatingOptions
                    )
                    // A null result means the info failed sanitizing, and the click ends without
                    // any event.
                    if (sanitizedInfo != null) {
                        onRatingReady(sanitizedInfo)
                    }
                }
            BrideNorRatingType.SECOND_RATING ->
                events.dispatchEvent {
                    val sanitizedInfo = sanitizeRatingInfo(
                        info = info,
                        crashlytics = firebaseCrashlytics,
                        ratingOptions = secondRatingOptions
                    )
                    if (sanitizedInfo != null) {
                        onOtherRatingReady(sanitizedInfo)
                    }
                }
            else -> {}
        }
    }

    interface RatingHistoryEvents {
        fun onAuthenticationRequired()
        fun onRatingReady(info: SanitizedBrideNorRatingInfo)
        fun onOtherRatingReady(info: SanitizedBrideNorRatingInfo)
    }
}
