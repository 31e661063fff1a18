package me.dravomex.userrating.history

import androidx.lifecycle.LifecycleOwner
import app.databinding.BrideNorRatingHistoryBinding
import app.observable.ObservableData
import me.dravomex.extensions.subscribe
import alert.support.AndroidDateFormatter
import app.logging.LogDispatcher
import app.logging2.ErrorReporter
import auth.AuthManager
import me.dravomex.app.FeatureFlags
import me.dravomex.utils.TextHelper
import userrating.UserRatingManager

/** The rating history screen's toolbar, as its fragment names it. */
val BrideNorRatingHistoryBinding.toolbarLayout get() = buttonArea

/** Keeps [data] observed (and so loading) for as long as [lifecycleOwner] lives. */
fun <T> subscribe(data: ObservableData<T>, lifecycleOwner: LifecycleOwner) = data.subscribe(lifecycleOwner)

/** The rating history view model under the argument names its screen passes. */
internal fun BrideNorRatingHistoryViewModel(
    authorizationManager: AuthManager,
    userRatingManager: UserRatingManager,
    dateFormatter: AndroidDateFormatter,
    logger: LogDispatcher,
    crashReporter: ErrorReporter,
    textHelper: TextHelper,
    featureFlags: FeatureFlags
): BrideNorRatingHistoryViewModel = BrideNorRatingHistoryViewModel(authManager = authorizationManager, userRatingManager = userRatingManager,
    dateUtils = dateFormatter, logger = logger, firebaseCrashlytics = crashReporter, textHelper = textHelper, featureFlags = featureFlags)
