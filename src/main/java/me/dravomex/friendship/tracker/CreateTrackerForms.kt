package me.dravomex.friendship.tracker

import androidx.lifecycle.LifecycleOwner
import app.logging.Logger2
import app.logging2.ErrorReporter
import app.mlkit.MlKitHelper
import app.recognition.MlKitRecogniser
import app.screen.detector.ScreenState
import alert.support.CountryProvider
import app.storage.ImageUploader
import dev.icerock.moko.mvvm.dispatcher.EventsDispatcher
import auth.AuthManager
import me.dravomex.auth.AuthModule
import me.dravomex.firebase.MPFirebaseMultiPlatformModule
import me.dravomex.friendship.FriendshipAnalytics
import me.dravomex.friendship.FriendshipManager
import me.dravomex.friendship.FriendshipModule
import me.dravomex.network.model.FriendshipTrackerInfo
import me.dravomex.network.model.FriendshipTrackerPlan
import me.dravomex.network.model.FriendshipTrackerPlanInfo
import me.dravomex.network.model.FriendshipTrackerPlanType
import me.dravomex.network.model.FriendshipTrackerUserInfo
import android.graphics.Bitmap
import analytics.core.AnalyticsService

// The forms the tracker creation screens (CreateFriendshipTrackerFragment, its edit and screenshot steps) read,
// over the view models and modules that are in.

/** The private constructor values of the view model, read by the fragment under their own names. */
val CreateFriendshipTrackerViewModel.source: CreateFriendshipTrackerViewModel.Source get() = flowSource
val CreateFriendshipTrackerViewModel.friendshipManager: FriendshipManager get() = flowFriendshipManager
val CreateFriendshipTrackerViewModel.analytics: FriendshipAnalytics get() = flowAnalytics
var CreateFriendshipTrackerViewModel.screenshot: Bitmap?
    get() = flowScreenshot
    set(value) { flowScreenshot = value }

/** The view model as the fragment builds it, with named reporter and logger. */
fun CreateFriendshipTrackerViewModel(
    source: CreateFriendshipTrackerViewModel.Source,
    friendshipManager: FriendshipManager,
    analytics: FriendshipAnalytics,
    errorReporter: ErrorReporter,
    logger: Logger2,
): CreateFriendshipTrackerViewModel = CreateFriendshipTrackerViewModel(source, friendshipManager, errorReporter, analytics, log = logger)

/** The app's logger over two targets, as the tracker screen builds it (logging.AppLogger takes them as an array). */
fun AppLogger(first: Logger2, second: Logger2): Logger2 = app.logging.LogDispatcher(first, second)

/** The backend service under the name the screenshot step asks the factory for. */
fun network.NetworkFactory.createPriveZoService(): me.dravomex.network.PriveZoService = createTradeService()

/** The friend being tracked, under the names of the "from user" source. */
val CreateFriendshipTrackerViewModel.Source.Friend.userId: Int get() = friendId
val CreateFriendshipTrackerViewModel.Source.Friend.userName: String? get() = friendName

/** A tracker's trainer, under the names the fragment reads. */
val FriendshipTrackerUserInfo.name: String? get() = username
val FriendshipTrackerUserInfo.id: Int? get() = userId

/** A plan's kind of friendship, and the interaction days it takes to reach it. */
val FriendshipTrackerPlan.friendshipType: FriendshipTrackerPlanType get() = type
val FriendshipTrackerPlanType.requiredDays: Int get() = targetInteractionDays
val FriendshipTrackerPlanType.CREATOR.GreatFriend: FriendshipTrackerPlanType get() = FriendshipTrackerPlanType.Great
val FriendshipTrackerPlanType.CREATOR.UltraFriend: FriendshipTrackerPlanType get() = FriendshipTrackerPlanType.Ultra

/** The analytics service the friendship events are logged to. */
val FriendshipAnalytics.tracker: AnalyticsService get() = analytics
fun AnalyticsService.logEvent(event: String, vararg params: Pair<String, Any?>) = logEventWithParams(event, *params)

/** The modules' managers, in the getter form these screens call. */
fun FriendshipModule.getFriendshipManager(): FriendshipManager = friendshipManager

/** The crash reporter under the name the edit step reads. */
val MPFirebaseMultiPlatformModule.errorReporter: ErrorReporter get() = crashlytics

/** The `.value` form of the Firebase module's services (each is already the service itself). */
val ErrorReporter.value: ErrorReporter get() = this
val ImageUploader.value: ImageUploader get() = this

/** The screen parser the tracker screenshot is read with: the friendship screen's (trainer name, level, play-together days). */
val MPFirebaseMultiPlatformModule.recognitionService: TrackerScreenParser get() = TrackerScreenParser

object TrackerScreenParser {
    val value: app.screen.detector.ScreenParser<ScreenState>? get() = app.screen.detector.FriendshipMessageFinder()
}

/** ML Kit's helper, reporting to the app's crash reporter. */
fun MlKitHelper(): MlKitHelper = MPFirebaseMultiPlatformModule.mlKit

/** The recogniser in the order the screenshot step passes its parts. */
fun MlKitRecogniser(mlKit: MlKitHelper, parser: app.screen.detector.ScreenParser<ScreenState>?, config: CountryProvider, crashReporter: ErrorReporter): MlKitRecogniser<ScreenState> =
    MlKitRecogniser(parser, mlKit, config, crashReporter)

/** Binds a dispatcher's events to a listener for the owner's lifetime. */
fun <T : Any> EventsDispatcher<T>.bindTo(owner: LifecycleOwner, listener: T) = bind(owner, listener)

// The update screen's forms (UpdateTrackerScreenshotSelectorFragment and its events).

/** The tracker being updated and the view model's log tag, private in the view model. */
val app.friendship4.UpdateTrackerScreenshotSelectorViewModel.info: FriendshipTrackerInfo get() = trackerInfo
val app.friendship4.UpdateTrackerScreenshotSelectorViewModel.tag: String get() = getTag()

/** A plan's target interaction day. */
val FriendshipTrackerPlanInfo.planDay: Int? get() = targetInteractionDay

/** Logs at debug level. */
fun Logger2.log(tag: String, message: String, t: Throwable?) = debug(tag, message, t)

/** A resource text. */
fun app.observable.StringResolver.resolve(key: dev.icerock.moko.resources.StringResource) = resource(key)

/** The update's result as the screen builds it: an interaction made today from a screenshot, and the day reached. */
fun UpdateFriendshipTrackerParams(info: FriendshipTrackerInfo, didTheUserInteractToday: Boolean, computedDayProgress: Int) =
    app.friendship4.UpdateFriendshipTrackerParams(info, isScreenshot = didTheUserInteractToday, updatedInteractionDay = computedDayProgress)
