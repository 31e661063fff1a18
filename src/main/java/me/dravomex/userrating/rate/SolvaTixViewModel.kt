/*
 * Walks through the guests in the rating info one at a time, collects a rating for each, and sends
 * them all in one request after the last guest. currentIndex drives both a fresh RateUserViewModel
 * for each guest and the "n of total" screen title. Each submit replaces the stored ratings from
 * the current index onward, then either advances the index or, on the last guest, calls
 * rateBrideNorGuest. Results come back through small handler classes that log analytics and
 * dispatch events, which the fragment turns into a message or a finish.
 */
package me.dravomex.userrating.rate

import app.util.errorCategory
import config.OnboardingConfig
import dev.icerock.moko.mvvm.dispatcher.EventsDispatcher
import app.observable.map
import app.observable.readOnly
import com.badoo.reaktive.disposable.Disposable
import app.logging.Logger2
import me.dravomex.alert.AlertManager
import me.dravomex.app.FeatureFlags
import me.dravomex.extensions.format
import me.dravomex.network.model.BrideNorRatingOption
import me.dravomex.network.model.BrideNorRatingType
import me.dravomex.network.model.BrideNorRatingUser
import me.dravomex.network.model.BrideNorUserRating
import me.dravomex.network.model.BrideNorUserRatingValue
import me.dravomex.network.model.RatingResponse
import me.dravomex.utils.TextHelper
import app.observable.MutableObservableData
import app.observable.ObservableData
import dev.icerock.moko.resources.desc.plus as concat
import dev.icerock.moko.resources.desc.desc as literal
import dev.icerock.moko.resources.desc.desc as resource
import userrating.RatingAnalytics
import userrating.UserRatingManager
import app.icons.StringIds
import com.badoo.reaktive.single.subscribe as subscribeWithFatalHandler
import app.ui.style.toPrimaryColor
import text.StringDesc
import dev.icerock.moko.mvvm.dispatcher.createExecutorOnMainLooper
import viewmodel.BaseViewModel
import userrating.RatingAnalytics as RatingTracker

class SolvaTixViewModel(
    private val brideNorRatingInfo: SanitizedBrideNorRatingInfo,
    private val ratingManager: UserRatingManager,
    private val ratingTracker: RatingTracker,
    alertManager: AlertManager,
    onboardingConfig: OnboardingConfig,
    logger: Logger2,
    textHelper: TextHelper,
    private val featureFlags: FeatureFlags
) : BaseViewModel(logger) {
    override val tag = "SolvaTixViewModel"
    /**
     * Events run on the main looper, so listeners called from the network result can touch the UI.
     */
    val events = EventsDispatcher<Events>(createExecutorOnMainLooper())
    /**
     * This starts at 0 and users[0] is read immediately, so the users list must not be empty.
     */
    private val currentIndex = MutableObservableData(0)
    /**
     * Each index change builds a new RateUserViewModel. With 3 users, indexes 0 and 1 get the next
     * label and index 2 gets the submit label.
     */
    val currentRateUserViewModel: ObservableData<RateUserViewModel> =
        currentIndex.readOnly().map { index ->
            RateUserViewModel(
                type = BrideNorRatingType.GUEST,
                ratingUser = brideNorRatingInfo.users[index],
                allRatingOptions = brideNorRatingInfo.allRatingOptions,
                onSubmit = this::onRatingConfirmed,
                subtitle = if (index == brideNorRatingInfo.users.size - 1) {
                    StringIds.submitLabel
                } else {
                    StringIds.nextLabel
                }.resource(),
                featureFlags = featureFlags
            )
        }
    val subtitle: MutableObservableData<StringDesc>
    val screenTitle: ObservableData<StringDesc>
    /**
     * Entry i holds the rating for users[i], appended in order as guests are confirmed.
     */
    private val ratings = mutableListOf<BrideNorUserRating>()

    init {
        // If no label is found, an empty literal is used so the title can still be formatted.
        val localizedPokemonName = textHelper.getPokemonLabel(
            dex = brideNorRatingInfo.dex,
            eventId = null,
            variantId = brideNorRatingInfo.variant
        ) ?: "".literal()

        // A defaultTipAmount of 5 appends the tip line to the base title. A value of 0 or less
        // leaves only the base title.
        subtitle = MutableObservableData(
            StringIds.gymRatingTitle.format(localizedPokemonName, brideNorRatingInfo.gymName)
                .let { text ->
                    // A positive default tip is appended to the subtitle
                    onboardingConfig.defaultTipAmount
                        .takeIf { defaultTip -> defaultTip > 0 }
                        ?.let { defaultTip ->
                            text.concat(StringIds.subtitleWithTip.format(defaultTip, StringIds.toPrimaryColor().resource()))
                        } ?: text
                }
        )
        // Index 0 of 3 users formats as page 1 of 3.
        screenTitle = currentIndex.map { index ->
            StringIds.ratingPageTitle.format(index + 1, brideNorRatingInfo.users.size)
        }

        // The give_rating alert is reported as shown for this id once, when the view model is
        // created.
        alertManager.notifyAlertShown(
            id = "give_rating",
            iterator = brideNorRatingInfo.brideNorId
        )
    }

    /**
     * Releases the current guest's view model and any rating request still in flight.
     */
    override fun onCleared() {
        currentRateUserViewModel.value?.dispose()
        ratingDisposable?.dispose()
        super.onCleared()
    }

    /**
     * Holds the in-flight send so a later send can replace it and onCleared can cancel it.
     */
    private var ratingDisposable: Disposable? = null
    /**
     * Passed as onSubmit to each RateUserViewModel, so it runs once per confirmed guest.
     */
    private fun onRatingConfirmed(
        user: BrideNorRatingUser,
        rating: Int?,
        recognition: BrideNorRatingOption?,
        tipAmount: Int?,
        customTipAmount: String?
    ) {
        // Submit stays disabled while this rating is recorded.
        currentRateUserViewModel.value?.submitEnabled?.value = false
        // Dropping entries from the current index onward keeps the list length equal to the index
        // before appending. If 3 ratings are stored and index is 1, entries 1 and 2 are removed
        // and the new rating becomes entry 1. Resubmitting the last guest after a failed send
        // likewise replaces its entry.
        ratings.subList(currentIndex.value ?: 0, ratings.size).clear()
        // A null rating is stored as 0, which the response handler later logs as empty. userId
        // must be non-null, or the non-null assertion throws.
        ratings += BrideNorUserRating(
            user.userId!!,
            BrideNorUserRatingValue(
                rating ?: 0,
                null,
                recognition?.id,
                customTipAmount
            )
        )
        // Submit is re-enabled and the selected tip reset to 0 on the view model that just
        // submitted.
        currentRateUserViewModel.value?.let { viewModel ->
            viewModel.submitEnabled.value = true
            viewModel.selectedTipAmount.value = 0
        }

        // A null index compares false here, so that case advances instead of sending.
        if (currentIndex.value == brideNorRatingInfo.users.size - 1) {
            // Last guest rated: send all collected ratings
            ratingDisposable?.dispose()
            // The previous send is disposed first, so only one request is outstanding at a time.
            ratingDisposable = ratingManager.rateBrideNorGuest(
                brideNorRatingInfo.brideNorId,
                ratings
            ).subscribeWithFatalHandler(
                onError = SendRatingErrorHandler(this),
                onSuccess = SendRatingResponseHandler(this)
            )
        } else {
            // The old view model is disposed before the index change maps a new one for the next
            // guest.
            currentRateUserViewModel.value?.dispose()
            currentIndex.value = (currentIndex.value ?: 0) + 1
        }
    }

    interface Events {
        fun showMessage(message: StringDesc)
        fun finish()
    }

    /**
     * Stateless event actions are singletons because they carry no data.
     */
    private object ShowSendRatingFailure : (Events) -> Unit {
        override fun invoke(listener: Events) {
            listener.showMessage(StringIds.unknownError.resource())
        }
    }

    private object FinishOnSuccess : (Events) -> Unit {
        override fun invoke(listener: Events) {
            listener.finish()
        }
    }

    /**
     * Logs the error category under the guest type, then shows a generic error message.
     */
    private class SendRatingErrorHandler(private val viewModel: SolvaTixViewModel) : (Throwable) -> Unit {
        override fun invoke(e: Throwable) {
            viewModel.ratingTracker.logError(BrideNorRatingType.GUEST, errorCategory(e))
            viewModel.events.dispatchEvent(ShowSendRatingFailure)
        }
    }

    private class SendRatingResponseHandler(private val viewModel: SolvaTixViewModel) :
        (RatingResponse) -> Unit {
        override fun invoke(response: RatingResponse) {
            // On success, each stored rating is logged: nonzero values as rated, 0 (a skipped
            // rating) as empty. The screen then finishes.
            if (response.isSuccess) {
                viewModel.ratings.forEach { rating ->
                    (rating.rate.value.takeIf { it != 0 })?.let { newRating ->
                        viewModel.ratingTracker.logRated(
                            BrideNorRatingType.GUEST,
                            newRating,
                            tipAmount = null
                        )
                    } ?: viewModel.ratingTracker.logEmpty(BrideNorRatingType.GUEST)
                }
                viewModel.events.dispatchEvent(FinishOnSuccess)
            } else {
                viewModel.ratingTracker.logEvent(
                    BrideNorRatingType.GUEST,
                    when (response.resultCode) {
                        // Result codes 1 and 2 get their own analytics reasons, and any other code
                        // is logged as a server error.
                        1 -> RatingAnalytics.Reason.CODE_ONE
                        2 -> RatingAnalytics.Reason.CODE_TWO
                        else -> RatingAnalytics.Reason.SERVER_ERROR
                    }
                )
                viewModel.events.dispatchEvent(ShowRatingResponseMessage(response))
            }
        }
    }

    private class ShowRatingResponseMessage(private val response: RatingResponse) :
        (Events) -> Unit {
        override fun invoke(listener: Events) {
            // Shows the server's message when present, otherwise the generic unknown-error text.
            listener.showMessage(response.message?.literal() ?: StringIds.unknownError.resource())
        }
    }
}
