/*
 * A screen view model that drives a PvP assistant start/stop flow through a single State value and
 * forwards UI actions to a PvpAssistantView through a main-looper EventsDispatcher. Button taps
 * run auth and locale checks and then either show dialogs or start a rewarded video.
 * RewardedAdListener callbacks then set the State, and may launch the assistant. Headline, button
 * visibility, button enablement and progress are all mapped from that State, so changing it is the
 * only step needed to update them.
 */
package me.dravomex.battle

import alert.support.CountryProvider
import alert.support.DialogDefinition
import app.ads2.RewardedAdListener
import auth.AuthManager
import config.OnboardingConfig
import dev.icerock.moko.mvvm.dispatcher.EventsDispatcher
import app.observable.map
import app.logging.Logger2
import me.dravomex.extensions.format
import app.observable.MutableObservableData
import dev.icerock.moko.resources.desc.desc
import app.icons.StringIds
import app.screen.detector.ScreenHolder
import app.ui.style.toPrimaryColor
import text.DisplayText
import dev.icerock.moko.mvvm.dispatcher.createExecutorOnMainLooper
import viewmodel.BaseViewModel

/**
 * Implements RewardedAdListener itself, so the ad callbacks below can change the same state that
 * the view observes.
 */
class PvpAssistantViewModel(
   private val authManager: AuthManager,
   private val dialogController: CountryProvider,
   private val screenHolder: ScreenHolder,
   private val remoteConfig: OnboardingConfig,
   logger: Logger2
) : BaseViewModel(logger), RewardedAdListener {

   /**
    * Idle moves to RewardedVideo while an ad is pending, back to Idle if it is closed early, and
    * on to Running (the assistant launched) when it is dismissed or
    * fails.
    */
   enum class State { Idle, RewardedVideo, Running }

   override val tag: String = "PokeBattleMainViewModel"

   /**
    * Every view action passes through here as a lambda or a function object, and the executor runs
    * it on the main looper.
    */
   val eventsDispatcher: EventsDispatcher<PvpAssistantView> = EventsDispatcher(
      createExecutorOnMainLooper()
   )

   /**
    * The only mutable state. Each exposed observable below is derived from it with map and never
    * set directly.
    */
   private val state = MutableObservableData<State>(State.Idle)

   /**
    * Idle and RewardedVideo share a headline, so starting an ad does not change the text; only
    * Running switches it.
    */
   val headlineText = state.map {
      when (it) {
         State.Idle, State.RewardedVideo -> StringIds.idleHeadline.desc()
         State.Running -> StringIds.runningHeadline.desc()
      }
   }

   /**
    * In RewardedVideo the start button stays visible, but startButtonEnabled is false and
    * displayProgress is true. A pending ad therefore shows a disabled button with a spinner, not a
    * stop button.
    */
   val displayStartButton = state.map { it == State.Idle || it == State.RewardedVideo }

   val displayStopButton = state.map { it == State.Running }

   val startButtonEnabled = state.map { it != State.RewardedVideo }

   val displayProgress = state.map { it == State.RewardedVideo }

   /**
    * A loaded ad resets the state to Idle and reports it as closed early. The ad is not shown from
    * here.
    */
   override fun onAdLoaded() {
      state.value = State.Idle
      eventsDispatcher.dispatchEvent { showError(StringIds.rewardedVideoClosedEarly.desc()) }
   }

   /**
    * A failed ad still launches the assistant, now Running, so launching does not depend on
    * the ad.
    */
   override fun onAdFailed() {
      state.value = State.Running
      eventsDispatcher.dispatchEvent { launchPvpAssistant() }
   }

   override fun onUserEarnedReward() {

   }

   /**
    * Dismissal is treated like failure: the state becomes Running and the view is told to launch
    * the assistant.
    */
   override fun onAdDismissed() {
      state.value = State.Running
      eventsDispatcher.dispatchEvent { launchPvpAssistant() }
   }

   /**
    * Inner so it can reach remoteConfig. The URL is read when the event runs on the view, not when
    * it is dispatched.
    */
   private inner class OnHelpActionClicked : (PvpAssistantView) -> Unit {
      override fun invoke(view: PvpAssistantView) {
         view.openUrl(remoteConfig.remoteConfig.getString("help_content_url"))
      }
   }

   private object OnPvpHistoryActionClicked : (PvpAssistantView) -> Unit {
      override fun invoke(view: PvpAssistantView) {
         view.openPvpHistory()
      }
   }

   private object UpdateServiceStatus : (PvpAssistantView) -> Unit {
      override fun invoke(view: PvpAssistantView) {
         view.onCaptureStopped()
      }
   }

   private inner class StartScreenCapturing : (PvpAssistantView) -> Unit {
      override fun invoke(view: PvpAssistantView) {
         view.showDialog(
            DialogDefinition(
               title = format(StringIds.screenCaptureTitle, StringIds.toPrimaryColor().desc()),
               message = format(
                  StringIds.screenCaptureMessage, StringIds.toPrimaryColor().desc()
               ),
               positiveButton = StringIds.okButton.desc(),
               onPositiveButtonClicked = {
                  eventsDispatcher.dispatchEvent { startScreenCapturing() }
               }
            )
         )
      }
   }

   /**
    * The state is set before showRewardedVideo, so the start button is already disabled by the
    * time any ad callback arrives.
    */
   private inner class LoadRewardedVideoToStartPvpAssistant : (PvpAssistantView) -> Unit {
      override fun invoke(view: PvpAssistantView) {
         state.value = State.RewardedVideo
         view.showRewardedVideo()
      }
   }

   /**
    * Confirming dispatches onStartRequested as a separate event, so it runs on a later main-looper
    * pass, not inside the dialog callback.
    */
   private inner class OnStartButtonClicked : (PvpAssistantView) -> Unit {
      override fun invoke(view: PvpAssistantView) {
         view.showDialog(
            DialogDefinition(
               title = StringIds.startDialogTitle.desc(),
               message = format(
                  StringIds.startDialogMessage,
                  StringIds.toPrimaryColor().desc(),
                  StringIds.startDialogFirstArg.desc(),
                  StringIds.startDialogSecondArg.desc()
               ),
               positiveButton = StringIds.startButton.desc(),
               onPositiveButtonClicked = {
                  eventsDispatcher.dispatchEvent { onStartRequested() }
               }
            )
         )
      }
   }

   /**
    * Only this path returns Running to Idle. The view is told capture stopped first, then the
    * state changes.
    */
   private inner class OnStopButtonClicked : (PvpAssistantView) -> Unit {
      override fun invoke(view: PvpAssistantView) {
         view.onCaptureStopped()
         state.value = State.Idle
      }
   }

   private inner class OnScreenCapturingStarted : (PvpAssistantView) -> Unit {
      override fun invoke(view: PvpAssistantView) {
         view.showDialog(
            DialogDefinition(
               title = StringIds.screenCaptureStartedTitle.desc(),
               message = format(
                  StringIds.runningHeadline, StringIds.toPrimaryColor().desc()
               ),
               positiveButton = StringIds.continueButton.desc(),
               onPositiveButtonClicked = {
                  eventsDispatcher.dispatchEvent { onScreenCapturingStarted() }
               }
            )
         )
      }
   }

   private object OnScreenCapturingCancelled : (PvpAssistantView) -> Unit {
      override fun invoke(view: PvpAssistantView) {
         view.onCaptureStopped()
      }
   }

   /**
    * Shows a dialog with only a negative button and does not touch state, so the screen stays
    * Idle.
    */
   private object OnStartButtonFailed : (PvpAssistantView) -> Unit {
      override fun invoke(view: PvpAssistantView) {
         view
            .showDialog(
               DialogDefinition(
                  message = StringIds.startFailedMessage.desc(),
                  negativeButton = StringIds.okButton.desc()
               )
            )
      }
   }

   /**
    * Signed-out users get the start dialog; languages the screen reader can't parse get the
    * failure dialog; everyone else watches a rewarded video first.
    */
   fun onStartButtonClicked() {
      // The login check runs first, so signed-out users never reach the locale check or the ad.
      if (!authManager.isLoggedIn()) {
         eventsDispatcher.dispatchEvent(OnStartButtonClicked())
         return
      }
      // Matches getLocalCountryName against five literal codes. Any other value, including one in
      // a different case, goes to the rewarded video.
      if (dialogController.getLocalCountryName() in arrayOf("zh", "ru", "th", "ja", "ko")) {
         eventsDispatcher.dispatchEvent(OnStartButtonFailed)
      } else {
         eventsDispatcher.dispatchEvent(LoadRewardedVideoToStartPvpAssistant())
      }
   }

   /**
    * No state guard here: the stop event is dispatched even if the state is not Running.
    */
   fun onStopButtonClicked() {
      eventsDispatcher.dispatchEvent(OnStopButtonClicked())
   }

   /** The toolbar's help item: the help link from remote config. */
   fun onHelpActionClicked() {
      eventsDispatcher.dispatchEvent(OnHelpActionClicked())
   }

   /** The toolbar's history item: the trainer's PvP history. */
   fun onPvpHistoryActionClicked() {
      eventsDispatcher.dispatchEvent(OnPvpHistoryActionClicked)
   }

   /**
    * The callbacks that the dispatched events invoke. The view model never calls these directly,
    * only through eventsDispatcher.
    */
   interface PvpAssistantView {
      fun showRewardedVideo()

      fun onCaptureStopped()

      fun showError(error: DisplayText)

      fun onStartRequested()

      fun openPvpHistory()

      fun showDialog(dialog: DialogDefinition)

      fun openUrl(url: String)

      fun startScreenCapturing()

      fun launchPvpAssistant()

      fun onScreenCapturingStarted()
   }
}
