/*
 * Fronts the subscription feature: it wraps the restore, check and packet-list network calls as
 * reactive streams, and decides when the introduction dialog may appear.
 * shouldShowIntroductionDialog reads two stored timestamps and a remote interval, then passes them
 * to isReminderDue, which adds a second remote interval and compares against the clock.
 * markIntroductionShown stores the current time into the timestamp that the next check reads. The
 * subjects carry introduction, purchase and subscription-state events to subscribers.
 */
package subscription

import alert.support.DateFormatting
import app.core2.AppModeChecks
import app.core2.AppState
import app.resource.Resource
import app.util.hoursToMillis
import com.badoo.reaktive.disposable.CompositeDisposable
import com.badoo.reaktive.single.Single
import com.badoo.reaktive.single.singleDefer
import com.badoo.reaktive.single.singleFromFunction
import me.dravomex.subscription.RestoreAndroidSubscriptionCall
import com.badoo.reaktive.subject.behavior.BehaviorSubject
import com.badoo.reaktive.subject.publish.PublishSubject
import config.OnboardingConfig
import me.dravomex.app.FeatureFlags
import me.dravomex.network.model.BaseResultCodeResponse
import me.dravomex.subscription.model.SubscriptionDetailsResponse
import com.badoo.reaktive.observable.Observable
import me.dravomex.network.model.AndroidPurchase
import me.dravomex.network.model.SubscriptionCheckResponse
import me.dravomex.subscription.CheckAndroidSubscriptionCall
import me.dravomex.subscription.SubscriptionPacketsCall
import me.dravomex.subscription.model.SubscriptionPacketsResponse

class SubscriptionRepository(
    val service: SubscriptionServices,
    val featureFlags: FeatureFlags,
    val preferences: SubscriptionTimestamps,
    val clock: DateFormatting,
    val remoteConfig: OnboardingConfig
) {
    val requestCache = CompositeDisposable()

    val introductionEvents: PublishSubject<Unit> = PublishSubject()
    val purchaseNotified: PublishSubject<Unit> = PublishSubject()
    /**
     * Starts at ResourceEmpty so a new subscriber receives a value at once, before any details are
     * loaded.
     */
    val subscriptionState: BehaviorSubject<Resource<SubscriptionDetailsResponse>> = BehaviorSubject(Resource.ResourceEmpty)

    fun restoreAndroidSubscription(
        email: String,
        googlePlayPurchaseToken: String,
        fileRestore: Boolean
    ) : Single<BaseResultCodeResponse> {
        // Deferring builds a new call object for each subscription, so every subscriber runs the
        // request afresh and nothing runs when the Single is created.
        return singleDefer {
            singleFromFunction(RestoreAndroidSubscriptionCall(this, email, googlePlayPurchaseToken, fileRestore))
        }
    }

    /** The packets on offer (subscription/packets); no store receipt is sent with the list request. */
    fun getSubscriptionPackets(): Observable<Resource<SubscriptionPacketsResponse>> =
        service.settings.operation { SubscriptionPacketsCall(this, "")() }

    fun checkAndroidSubscription(purchaseList: List<AndroidPurchase>): Single<SubscriptionCheckResponse> =
        singleDefer { singleFromFunction(CheckAndroidSubscriptionCall(this, purchaseList)) }

    fun shouldShowIntroductionDialog(): Boolean {
        // Returns false without touching preferences or remote config when the current app mode is
        // not active.
        if (!AppModeChecks.isModeActive(AppState.currentApp)) return false

        // grab the timestamp we last showed the alert
        val lastShown = preferences.lastAlertShownTimestamp.getValue(preferences, SubscriptionTimestamps.properties[0])
        // grab the alert interval between dialog appearances
        val alertInterval = hoursToMillis(
            remoteConfig.remoteConfig.getInt("subscription_introduction_dialog_interval_hours")
                .let { hours -> if (hours <= 0) 120 else hours }
        )
        // Index 1 of the property array goes with the daily reward timestamp and index 0 with the
        // last alert; swapping them would compare the wrong times.
        val minimumTimeSinceDailyAlert =
            preferences.dailyRewardAlertShownTimestamp.getValue(preferences, SubscriptionTimestamps.properties[1])
        return isReminderDue(lastShown, alertInterval, minimumTimeSinceDailyAlert)
    }

    fun markIntroductionShown() {
        preferences.lastAlertShownTimestamp.setValue(
            preferences,
            SubscriptionTimestamps.properties[0],
            clock.getCurrentTime()
        )
    }

    fun isReminderDue(lastAlertShown: Long, minimumInterval: Long, dailyRewardAlertShown: Long): Boolean {
        val now = clock.getCurrentTime()
        // minimum time that has to pass after the daily reward alert
        val alertInterval = hoursToMillis(
            remoteConfig.remoteConfig.getInt("subscription_introduction_dialog_minimum_time_between_daily_and_others_hours")
                .let { hours -> if (hours <= 0) 24 else hours }
        )
        // the alert dialog is due only once both:
        // - the interval since this dialog was last shown has passed, and
        // - the interval since the daily reward alert was last shown has passed
        val reminderDue = lastAlertShown + minimumInterval < now
        val dailyRewardReminderIsRecent = dailyRewardAlertShown + alertInterval < now
        return reminderDue && dailyRewardReminderIsRecent
    }
}
