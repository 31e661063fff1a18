/*
 * Drives the screen for rating the host of a BrideNor: it builds a title from a name resolved from
 * dex and variant plus the gym name, and can add a subtitle with a tip hint. It also creates a
 * child RateUserViewModel whose submit callback comes back to onRatingConfirmed. That method sends
 * the rating through the rating manager and keeps the child's submit button disabled while the
 * request runs. It then turns the outcome into analytics calls and one-off UI events on the
 * RateHostEvents dispatcher. The child is disposed in onCleared.
 */
package me.dravomex.userrating.rate

import app.util.errorCategory
import com.badoo.reaktive.single.doOnAfterFinally
import config.OnboardingConfig
import dev.icerock.moko.mvvm.dispatcher.EventsDispatcher
import dev.icerock.moko.mvvm.dispatcher.createExecutorOnMainLooper
import alert.support.DialogDefinition
import app.logging.Logger2
import me.dravomex.alert.AlertManager
import me.dravomex.app.FeatureFlags
import me.dravomex.extensions.format
import me.dravomex.network.model.BrideNorRatingOption
import me.dravomex.network.model.BrideNorRatingType
import me.dravomex.network.model.BrideNorRatingUser
import me.dravomex.network.model.BrideNorUserRating
import me.dravomex.network.model.BrideNorUserRatingValue
import me.dravomex.utils.TextHelper
import app.observable.MutableObservableData
import app.observable.ObservableData
import app.observable.StringResolver
import userrating.RatingAnalytics
import userrating.UserRatingManager as RatingManager
import com.badoo.reaktive.single.subscribe as asDisposables
import com.badoo.reaktive.single.doOnBeforeSubscribe as doWhileSubscribing
import me.dravomex.extensions.singleOnMainThread as observeOnMain
import app.icons.StringIds
import app.ui.style.toPrimaryColor
import text.StringDesc
import tips.tipUnit
import viewmodel.BaseViewModel
import resources.Strings

/**
 * The constructor parameters that are not kept as properties are used only inside init. isRequired
 * decides which buttons the tip dialog offers when the server returns result code 3.
 */
class RateHostViewModel(
    private val brideNor: SanitizedBrideNorRatingInfo,
    private val ratingManager: RatingManager,
    alertManager: AlertManager,
    private val analytics: RatingAnalytics,
    ratingConfig: OnboardingConfig,
    private val isRequired: Boolean,
    textHelper: TextHelper,
    featureFlags: FeatureFlags,
    logger: Logger2,
) : BaseViewModel(logger) {

    override val tag: String = "RateHostViewModel"

    /**
     * One-off UI commands go through this dispatcher to whatever view implements RateHostEvents.
     * Its executor is built for the main looper.
     */
    val events = EventsDispatcher<RateHostEvents>(createExecutorOnMainLooper())

    /**
     * Exposed read-only, but backed by a MutableObservableData that is set once in init and never
     * changed afterwards.
     */
    val state: ObservableData<StringDesc>
    val rateUserViewModel: RateUserViewModel

    init {
        // When no name is resolved, a raw empty text is passed instead, so the title format still
        // gets all of its arguments.
        val pokemonName =
            textHelper.getPokemonName(brideNor.dex, null, brideNor.variant)
                ?: StringResolver.raw("")
        var currentState: StringDesc =
            format(
                Strings.rateHostTitle,
                pokemonName,
                brideNor.gymName,
            )

        // takeIf turns a zero or negative count into null, so the tip subtitle is added only for a
        // positive count. For example, starCount 3 adds the subtitle with 3, while 0 leaves the
        // title alone.
        val numberOfStars = ratingConfig.starCount().takeIf { it > 0 }
        if (numberOfStars != null) {
            currentState =
                StringResolver.concat(
                    currentState,
                    format(
                        Strings.subtitleWithTip,
                        numberOfStars,
                        StringResolver.resource(Strings.toPrimaryColor()),
                    ),
                )
        }

        state = MutableObservableData(currentState)
        // onSubmit is bound to onRatingConfirmed, so every submission from the child form comes
        // back into this view model. The host's single user is the one being rated.
        rateUserViewModel =
            RateUserViewModel(
                type = BrideNorRatingType.HOST,
                ratingUser = brideNor.singleUser,
                allRatingOptions = brideNor.allRatingOptions,
                onSubmit = ::onRatingConfirmed,
                subtitle = StringResolver.resource(StringIds.rateHostCommentHint),
                featureFlags = featureFlags,
            )

        // Reports the "give_rating" alert for this BrideNor id as shown, once each time this view
        // model is built.
        alertManager.notifyAlertShown(
            "give_rating",
            brideNor.brideNorId,
        )
    }

    override fun onCleared() {
        super.onCleared()
        // The child is not owned by BaseViewModel, so it has to be disposed here, after the base
        // cleanup.
        rateUserViewModel.dispose()
    }

    /**
     * Builds the rating payload, sends it, and maps the result.
     */
    private fun onRatingConfirmed(
        ratingUser: BrideNorRatingUser,
        starRating: Int?,
        rating: BrideNorRatingOption?,
        tipAmount: Int?,
        comment: String?,
    ) {
        // A missing star rating is sent as value 0. The chosen option contributes only its id,
        // carried as the message.
        val ratingValue =
            BrideNorUserRatingValue(
                value = starRating ?: 0,
                tipAmount = tipAmount,
                message = rating?.id,
                text = comment,
            )

        // The !! throws a NullPointerException when userId is null, before any request is made or
        // submitting is disabled.
        val value = BrideNorUserRating(ratingUser.userId!!, ratingValue)
        // Submitting is disabled when the request is subscribed, which blocks repeat submissions
        // while it is in flight.
        ratingManager
            .rateBrideNorHost(brideNor.brideNorId, value)
            .observeOnMain()
            .doWhileSubscribing { rateUserViewModel.submitEnabled.value = false }
            // Re-enables submitting and resets the tip once the request is done
            .doOnAfterFinally {
                // doOnAfterFinally runs after the success or error handlers below, so these values
                // are reset only after the resulting events have been dispatched.
                rateUserViewModel.submitEnabled.value = true
                rateUserViewModel.selectedTipAmount.value = 0
            }
            .asDisposables(
                onError = {
                    analytics.logError(BrideNorRatingType.HOST, errorCategory(it))
                    events.dispatchEvent {
                        // Transport failures are logged with their error category and shown as the
                        // generic rating error.
                        showMessage(StringResolver.resource(Strings.ratingError))
                    }
                },
                onSuccess = { response ->
                    val type = BrideNorRatingType.HOST
                    if (response.isSuccess) {
                        // A successful response with no star rating counts as an empty rating for
                        // analytics. Both branches then close the screen.
                        if (starRating != null) {
                            analytics.logRated(type, starRating, tipAmount)
                        } else {
                            analytics.logEmpty(type)
                        }
                        events.dispatchEvent { finish() }
                    } else {
                        // A response that is not a success is handled by its result code, and the
                        // screen stays open in every branch.
                        when (response.resultCode) {
                            // Codes 1 and 2 differ only in the analytics reason. Each shows the
                            // server message as raw text, or the generic error when the message is
                            // null.
                            1 -> {
                                analytics.logEvent(type, RatingAnalytics.Reason.CODE_ONE)
                                events.dispatchEvent {
                                    showMessage(
                                        response.message?.let { StringResolver.raw(it) }
                                            ?: StringResolver.resource(Strings.ratingError),
                                    )
                                }
                            }

                            2 -> {
                                analytics.logEvent(type, RatingAnalytics.Reason.CODE_TWO)
                                events.dispatchEvent {
                                    showMessage(
                                        response.message?.let { StringResolver.raw(it) }
                                            ?: StringResolver.resource(Strings.ratingError),
                                    )
                                }
                            }

                            // With code 3 and a positive tip, a tip dialog is shown. When
                            // isRequired is true, takeIf makes the negative button and its
                            // callback null, so only the required-label button remains. For
                            // example, a tip of 50 that is not required shows two buttons, and the
                            // negative one dispatches showSuccess.
                            3 -> {
                                if (tipAmount != null && tipAmount > 0) {
                                    events.dispatchEvent {
                                        // This analytics call sits inside the dispatched block, so
                                        // it runs only when that block is executed.
                                        analytics.logEvent(BrideNorRatingType.HOST, RatingAnalytics.Reason.SUBMIT)
                                        showDialog(
                                            DialogDefinition(
                                                title = StringResolver.resource(Strings.tipDialogTitle),
                                                message =
                                                    format(
                                                        Strings.tipDialogMessage,
                                                        ratingUser.username.orEmpty(),
                                                        tipAmount,
                                                        StringResolver.resource(Strings.tipUnit()),
                                                    ),
                                                positiveButton =
                                                    StringResolver.resource(
                                                        if (isRequired) Strings.tipDialogRequiredButton else Strings.tipDialogPositiveButton,
                                                    ),
                                                negativeButton =
                                                    StringResolver.resource(Strings.tipDialogNegativeButton).takeIf { !isRequired },
                                                onNegativeButtonClicked =
                                                    { events.dispatchEvent { showSuccess() } }.takeIf { !isRequired },
                                            ),
                                        )
                                    }
                                } else {
                                    // Code 3 with a null or zero tip is logged as TIP_REQUIRED and
                                    // shown as the generic error.
                                    analytics.logEvent(type, RatingAnalytics.Reason.TIP_REQUIRED)
                                    events.dispatchEvent {
                                        showMessage(StringResolver.resource(Strings.ratingError))
                                    }
                                }
                            }

                            else -> {
                                // Any other code shows the server's own message when there is one.
                                // Otherwise it falls back to the generic error, and each case is
                                // logged with its own reason.
                                if (response.message != null) {
                                    analytics.logEvent(type, RatingAnalytics.Reason.SERVER_MESSAGE)
                                    events.dispatchEvent {
                                        showMessage(StringResolver.raw(response.message))
                                    }
                                } else {
                                    analytics.logEvent(type, RatingAnalytics.Reason.SERVER_ERROR)
                                    events.dispatchEvent {
                                        showMessage(StringResolver.resource(Strings.ratingError))
                                    }
                                }
                            }
                        }
                    }
                },
            )
    }

    /**
     * Implemented by the screen that listens on events. The lambdas passed to dispatchEvent call
     * these methods with the listener as their receiver.
     */
    interface RateHostEvents {
        fun showMessage(message: StringDesc)

        fun showDialog(dialog: DialogDefinition)

        fun showSuccess()

        fun finish()
    }
}
