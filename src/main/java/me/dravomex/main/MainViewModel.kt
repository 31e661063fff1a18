/*
 * Drives the main screen's one-off UI actions. On construction it checks the client config and may
 * ask the screen to show a warning, and checkAlerts fetches a single pending alert and turns its
 * kind into a dialog, message or prompt call on the Events listener. Every UI call goes through
 * the events dispatcher, and an alert's analytics, timestamp and shown-marker writes happen inside
 * the same dispatched block. Badge flags start from stored preferences, and small function objects
 * carry the push-permission and rewarded-video events.
 */
package me.dravomex.main

import alert.core.ServerAlertTracker
import alert.core.ZoneOnboardingPreferences
import alert.support.DialogDefinition
import app.icons.StringIds
import app.logging.Logger2
import app.observable.MutableObservableData
import app.observable.ObservableData
import app.observable.StringResolver
import app.ui.style.toPrimaryColor
import viewmodel.BaseViewModel
import com.badoo.reaktive.observable.distinctUntilChanged
import dev.icerock.moko.mvvm.dispatcher.EventsDispatcher
import experiment.ExperimentManager
import experiment.GenericExperiment
import me.dravomex.ads.AdsAnalytics
import me.dravomex.alert.Alert
import me.dravomex.alert.AlertManager
import me.dravomex.alert.promotion.InHousePromotionHelper
import app.core2.AppState
import app.core2.ClientConfigRepository
import me.dravomex.app.FeatureFlags
import me.dravomex.extensions.format
import me.dravomex.extensions.singleSubscribeComputation
import me.dravomex.permission.PermissionAnalytics
import me.dravomex.utils.PermissionUtils
import notification.permission.NotificationPermissionDialogViewModel
import promotion.PromotionCallback
import com.badoo.reaktive.single.subscribe
import recognition.toLiveDataWithDefault
import dev.icerock.moko.mvvm.dispatcher.createExecutorOnMainLooper
import dev.icerock.moko.resources.desc.StringDesc

class MainViewModel(
  val onboardingManager: ZoneOnboardingPreferences,
  val alertManager: AlertManager,
  val eventTracker: ServerAlertTracker,
  val experimentManager: ExperimentManager,
  val adsAnalytics: AdsAnalytics,
  val featureFlags: FeatureFlags,
  val permissionAnalytics: PermissionAnalytics,
  val permissionUtils: PermissionUtils,
  private val inHousePromotionHelper: InHousePromotionHelper,
  clientConfigRepository: ClientConfigRepository,
  logger: Logger2,
) : BaseViewModel(logger) {

  override val tag = "MainViewModel"

  /**
   * Queues calls for the screen's Events listener, using an executor from
   * createExecutorOnMainLooper so the queued blocks are handed to the main looper.
   */
  val events = EventsDispatcher<Events>(createExecutorOnMainLooper())

  /**
   * Each badge stays visible until its preference key reads true, so a key that was never written
   * shows the badge. The friendship key is chosen from the Vivillon flag once, at construction, so
   * a later change to the flag does not switch keys for this instance.
   */
  val friendshipBadgeVisible = MutableObservableData(
    !onboardingManager.prefs.getBoolean(
      featureFlags.let { if (it.isVivillonEnabled()) "vivillon_friendship_screen_opened" else "friendship_screen_opened" },
      false,
    ),
  )
  val bookingBadgeVisible = MutableObservableData(
    !onboardingManager.prefs.getBoolean(
      "booking_screen_opened",
      false,
    ),
  )
  val pvpMatcherBadgeVisible = MutableObservableData(
    !onboardingManager.prefs.getBoolean(
      "pvp_matcher_screen_opened",
      false,
    ),
  )
  val clanBadgeVisible = MutableObservableData(
    !onboardingManager.prefs.getBoolean(
      "clan_screen_opened",
      false,
    ),
  )
  val eliteRaidsBadgeVisible = MutableObservableData(
    !onboardingManager.prefs.getBoolean(
      "elite_raids_screen_opened",
      false,
    ),
  )
  val pvpShowdownBadgeVisible = MutableObservableData(
    !onboardingManager.prefs.getBoolean(
      "pvp_showdown_screen_opened",
      false,
    ),
  )

  /**
   * Repeated equal values of the showdown flag are dropped, and AppState.isPvPShowdownEnabled is
   * passed as the default value.
   */
  val featureEnabled: ObservableData<Boolean> =
    featureFlags.pvpShowdownEnabledState.distinctUntilChanged().toLiveDataWithDefault(AppState.isPvPShowdownEnabled)


  /**
   * Built on first access and then reused, so the Loaded alert dialog and the push-blocked dialog
   * share one instance.
   */
  val notificationPermissionDialogViewModel by lazy {
    NotificationPermissionDialogViewModel(alertManager, logger)
  }

  init {
    // The warning is dispatched when the config request fails, and also when it succeeds but
    // shouldSendUserConfigOnStartup is false; a true value sends no event.
    clientConfigRepository.getClientConfig().singleSubscribeComputation().subscribe(
      onError = { e ->
        events.dispatchEvent { showClientConfigWarning() }
      },
      onSuccess = { clientConfig ->
        val shouldUpdateClientConfig =
          !clientConfig.shouldSendUserConfigOnStartup
        if (shouldUpdateClientConfig) {
          events.dispatchEvent { showClientConfigWarning() }
        }
      },
    )
  }

  /**
   * Asks the alert manager for one alert and maps its kind to a screen call; a kind with no branch
   * here does nothing.
   */
  fun checkAlerts() {
    alertManager.getAlert()
        .singleSubscribeComputation().subscribe(
      onSuccess = { alert: Alert ->
        when (alert) {
          Alert.Refreshed -> {
            events.dispatchEvent {
              showRatingPrompt()
              eventTracker.analytics.logEvent("pt_rt_shown")
              alertManager.alertPreferences.lastRatingAlertShownTimestamp =
                alertManager.dateFormatting.getCurrentTime()
            }
          }
          // Cancelled hides the rewarded-video button; OnWatchDailyRewardedVideoClicked is the
          // event that makes it visible again.
          Alert.Cancelled -> {
            events.dispatchEvent {
              alertManager.alertPreferences.dailyRewardLastShownTimestamp =
                alertManager.dateFormatting.getCurrentTime()
              setRewardedVideoButtonVisible(false)
            }
          }
          is Alert.Count -> {
            events.dispatchEvent {
              showMessage2(
                StringIds.rewardedVideoReminder.format(
                  alert.count,
                  StringResolver.resource(StringIds.toPrimaryColor()),
                ),
              )
              alertManager.alertPreferences.rewardedVideoAlertLastShownTimestamp =
                alertManager.dateFormatting.getCurrentTime()
              eventTracker.analytics.logEvent("pt_rewarded_video_reminder_shown")
            }
          }
          is Alert.Message -> {
            // The dialog title comes from the alert's subtitle and may be null; the button text is
            // the actionUrl when present, otherwise the ok resource.
            val title = alert.subtitle?.let { StringResolver.raw(it) }
            val message = alert.message.let { StringResolver.raw(it) }
            val action = alert.actionUrl?.let { StringResolver.raw(it) }
              ?: StringResolver.resource(StringIds.ok)
            val eventType = alert.title
            val eventAction = alert.code
            events.dispatchEvent {
              onPromotionSelected(DialogDefinition(title, message, action, onPositiveButtonClicked = null))
              // The alert is marked shown only when its title is non-null, and the manager is told
              // only when the code is also present: a title of "x" with a null code is marked in
              // the tracker, but notifyAlertShown is skipped.
              if (eventType != null) {
                eventTracker.markServerAlertShown(eventType)
                if (eventAction != null) {
                  alertManager.notifyAlertShown(eventType, eventAction)
                }
              }
            }
          }
          Alert.Closed -> {
            events.dispatchEvent {

              val title = StringResolver.resource(StringIds.profileVerificationTitle)
              // The message depends on which app build is running.
              val stringId = when (AppState.currentApp.ordinal) {
                // Ordinals 0 and 2 use the default message and 1, 3 and 4 the alternative one; any
                // other ordinal throws, so a new app value needs a branch here.
                0, 2 -> StringIds.profileVerificationMessage
                1, 3, 4 -> StringIds.profileVerificationMessageAlternative
                else -> throw NoWhenBranchMatchedException()
              }
              val message = StringResolver.resource(stringId)
              val buttonText = StringResolver.resource(StringIds.profileVerificationButton)
              val cancelText = StringResolver.resource(StringIds.profileVerificationCancel)
              // The positive button dispatches a second event to open verification. The timestamp
              // and analytics below are written as soon as the dialog is requested, whether or not
              // it is accepted.
              onPromotionSelected(DialogDefinition(
                title,
                message,
                buttonText,
                cancelText,
                onPositiveButtonClicked = {
                  events.dispatchEvent { openProfileVerification() }
                }
              ))
              alertManager.alertPreferences.profileVerificationAlertLastShownTimestamp =
                alertManager.dateFormatting.getCurrentTime()
              eventTracker.analytics.logEvent("pt_profile_verify_dialog_shown")
            }
          }
          is Alert.IapPromotion -> {
            events.dispatchEvent {
              showIapPromotion(alert)
              // The experiment is replaced on every IAP alert: a response without an
              // experimentCode sets it to null and clears any earlier value.
              experimentManager.currentCoinDialogExperiment =
                alert.response.experimentCode?.let { GenericExperiment(it) }
              adsAnalytics.trackAdImpression(
                adPlatform = AdsAnalytics.AdPlatform.InHouse,
                adSource = AdsAnalytics.AdSource.Server,
                adFormat = AdsAnalytics.AdFormat.Alert,
                adUnit = alert.response.campaignId,
              )
              // The impression is tracked by campaignId, while the manager is notified with the
              // fixed type iap_promotion and the objectId.
              alertManager.notifyAlertShown(
                "iap_promotion",
                alert.response.objectId,
              )
            }
          }
          Alert.Loaded -> {
            events.dispatchEvent {
              showNotificationPermissionDialog(notificationPermissionDialogViewModel)
            }
          }
          is Alert.InHouse -> inHousePromotionHelper.displayPromotionAlert(alert, events)
          // The other alerts are shown by the screens that read them (active raids tab).
          else -> {}
        }
      },
    )
  }

  /**
   * The function object holds this model, so when it runs it can hand the same dialog view model
   * to showPushPermissionBlocked.
   */
  fun onPushPermissionBlocked() = events.dispatchEvent(OnPushPermissionBlocked(this))

  fun onWatchDailyRewardedVideoClicked() = events.dispatchEvent(OnWatchDailyRewardedVideoClicked)

  /**
   * Registers SetPushPermissionUserProperty as the observer, which maps each reported permission
   * state to a user property.
   */
  fun setPushPermissionUserProperty() = permissionUtils.observeNotificationPermission(SetPushPermissionUserProperty(this))

  /**
   * Implemented by the screen that binds to events. onPromotionSelected is also the
   * PromotionCallback entry, so server message and profile-verification dialogs both take this one
   * path.
   */
  interface Events : PromotionCallback {
    fun openProfileVerification()
    fun showClientConfigWarning()
    fun showIapPromotion(alert: Alert.IapPromotion)
    fun showNotificationPermissionDialog(viewModel: NotificationPermissionDialogViewModel)
    fun showPushPermissionBlocked(viewModel: NotificationPermissionDialogViewModel)
    fun showMessage2(message: StringDesc)

    override fun onPromotionSelected(dialog: DialogDefinition)

    fun setRewardedVideoButtonVisible(visible: Boolean)
    fun showRatingPrompt()
  }
}
