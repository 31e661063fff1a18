/*
 * Chooses at most one alert to show by building a chain of Reaktive Singles, one per alert source,
 * joined with onErrorResumeNext so that a source is subscribed only after every higher-priority
 * source has failed. A source either emits an Alert or fails, usually with SkipAlert, and the
 * first one to emit wins; if all fail, the chain ends in Alert.Retry. Calls are throttled through
 * alertPreferences.lastAlertCheckedTimestamp. The simple conditions such as login state and flags
 * are read when getAlert builds the chain, not when it is subscribed. Several sources are given
 * the manager itself and can use its public fields and its mark and notify methods.
 */
package me.dravomex.alert

import alert.firebase.RemoteConfigHolder
import app.core2.AppState
import experiment.ExperimentManager
import com.badoo.reaktive.scheduler.ioScheduler
import com.badoo.reaktive.single.Single
import com.badoo.reaktive.single.flatMap
import com.badoo.reaktive.single.map
import com.badoo.reaktive.single.onErrorResumeNext
import com.badoo.reaktive.single.onErrorReturnValue
import com.badoo.reaktive.single.singleOf
import com.badoo.reaktive.single.singleOfError
import com.badoo.reaktive.single.subscribe
import com.badoo.reaktive.single.subscribeOn
import com.badoo.reaktive.single.threadLocal
import com.badoo.reaktive.single.toSingle
import auth.AuthManager
import app.logging2.ErrorReporter
import app.remoteconfig.RemoteConfigDefaults
import me.dravomex.app.App
import me.dravomex.app.FeatureFlags
import me.dravomex.coin.reward.DailyRewardRepository
import me.dravomex.alert.server.mapResponse
import me.dravomex.iab.IabQueryHelper
import me.dravomex.network.model.CouponRefundAlert
import me.dravomex.network.model.FriendshipRequestAlert
import me.dravomex.network.model.IapPromotionAlert
import me.dravomex.network.model.InviteCollaborativeFriendshipTrackerAlert
import me.dravomex.network.model.RatingAlert
import me.dravomex.network.model.ReceivedTipAlert
import me.dravomex.network.model.ServerAlertExperiment
import me.dravomex.network.model.ServerAlertResponse
import me.dravomex.network.model.SimpleAlert
import me.dravomex.network.model.UserProfileResponse
import me.dravomex.profile.ProfileManager
import me.dravomex.utils.PermissionUtils
import ads2.RemoteAdConfig as MemberListHelper
import app.raid3.BrideNorUtilsKt
import alert.support.DateFormatting
import alert.support.NotificationPermissionSource
import alert.core.AlertPreferences
import alert.core.ServerAlertTracker as AlertSettings
import alert.core.AutoJoinAlertSource
import alert.core.EliteRaidsAlertSource
import alert.core.InHousePromotionAlertSource
import alert.core.PasswordSecurityAlertSource
import alert.core.RatingAlertSource
import alert.core.ServerAlertSource
import alert.core.UpdateAlertSource
import alert.core.UpdateConfig
import alert.firebase.RemoteConfigHolder as HookRemoteConfigHolder
import app.billing.TradeServiceHolder
import me.dravomex.alert.server.ackServerAlert
import me.dravomex.alert.server.getServerAlert

/**
 * Alert Manager
 * Picks the next alert to show by running through the alert sources in priority order.
 * A source whose alert can't be shown fails with [SkipAlert], so processing goes on with the next one.
 */
class AlertManager(
    val alertPreferences: AlertPreferences,
    val memberListHelper: MemberListHelper,
    val authManager: AuthManager,
    // Not used by this class
    alertSettings: AlertSettings,
    val remoteConfigHolder: RemoteConfigHolder,
    val updateConfig: UpdateConfig,
    val hookRemoteConfigHolder: HookRemoteConfigHolder,
    val dateFormatting: DateFormatting,
    val dailyRewardRepository: DailyRewardRepository,
    val tradeServiceHolder: TradeServiceHolder,
    val profileManager: ProfileManager,
    val featureFlags: FeatureFlags,
    val iabQueryHelper: IabQueryHelper,
    val firebaseCrashlytics: ErrorReporter,
    val experimentManager: ExperimentManager,
    val permissionUtils: PermissionUtils
) {
    /**
     * Returns Alert.Retry at once while throttled; otherwise it returns the assembled priority
     * chain, which also resolves to Alert.Retry when no source produces an alert.
     */
    fun getAlert(): Single<Alert> {
        // Alerts are only checked again once the fetch interval has passed
        val now = dateFormatting.getCurrentTime()
        // Milliseconds since the last real check, measured with the same clock that the sources
        // use.
        val timeDiff = now - alertPreferences.lastAlertCheckedTimestamp
        val remoteConfigInterval = memberListHelper.remoteConfig.getLongOrNull("alert_fetch_interval_ms")
        // A missing, zero or negative remote value falls back to
        // RemoteConfigDefaults.pollIntervalMs.
        val efficientInterval = if (remoteConfigInterval != null && remoteConfigInterval > 0) remoteConfigInterval else RemoteConfigDefaults.pollIntervalMs
        // The boundary counts as throttled. With an interval of 60000, a last check at 1000 and
        // now at 61000, timeDiff is exactly 60000 and Retry is returned.
        if (timeDiff <= efficientInterval) return Alert.Retry.toSingle()
        
        // Updates the last check timestamp since we're checking alerts right now
        alertPreferences.lastAlertCheckedTimestamp = dateFormatting.getCurrentTime()

        // Priority 1: Push permission prompt
        val shouldShowPushPermissionFx: Single<Alert> = if (!authManager.isLoggedIn()) {
            // Fails straight away without querying the permission state, so the chain falls
            // through to the recap source.
            singleOfError(SkipAlert("shouldShowPushPermission: Not logged in"))
        } else {
            // Emits the current notification permission state, which decides whether the prompt is
            // needed at all.
            NotificationPermissionSource(permissionUtils)
                .flatMap { permissionState ->
                    if (permissionState == PermissionUtils.NotificationPermissionState.Authorized) {
                        // A granted permission skips the prompt no matter how long ago the user
                        // last interacted with it.
                        singleOfError<Alert>(SkipAlert("shouldShowPushPermission: Push permission is already granted"))
                    } else {
                        val currentTime = dateFormatting.getCurrentTime()
                        // Written by markPushPermissionInteraction, so any interaction restarts
                        // the waiting period.
                        val lastInteracted = alertPreferences.pushPermissionLastInteractedTimestamp
                        // A missing, zero or negative value means the default of 10080 minutes.
                        val intervalMinutes = memberListHelper.remoteConfig.getIntOrNull("push_permission_interval_minutes")
                            ?.takeIf { it > 0 } 
                            ?: 10080 // one week
                        // With the default, 10080 * 60 * 1000L gives 604,800,000 ms, which is
                        // seven days.
                        val intervalMs = intervalMinutes * 60 * 1000L
                        // The check is strict: an alert exactly one interval after the last
                        // interaction is still skipped.
                        val exceedsMinInterval = currentTime > lastInteracted + intervalMs
                        if (exceedsMinInterval) {
                            // Alert.Loaded is the value this source emits to request the
                            // permission prompt.
                            singleOf<Alert>(Alert.Loaded)
                        } else {
                            // Emitting SkipAlert here, rather than a value, lets the recap and
                            // later sources run.
                            singleOfError<Alert>(SkipAlert("shouldShowPushPermission: Conditions for showing this alert are not met"))
                        }
                    }
                }
        }

        // Priority 2: Recap alert
        val shouldShowRecapAlertFx: Single<Alert> = if (
            AppState.currentApp == App.PokeRaid
            && authManager.isLoggedIn()
            && remoteConfigHolder.remoteConfig.getBoolean("recap_enabled")
            && !alertPreferences.isRecapDialogShown
        ) {
            // Loads the user profile only if every assembly-time condition above holds.
            profileManager.getRepository(0)
                .loadUserProfile()
                .map<UserProfileResponse, Alert> { userProfileResponse ->
                    val user = userProfileResponse.user
                    // Throwing inside map turns into an error of the Single, which the next
                    // operator catches.
                    if (user == null || !user.isRecapReady) throw SkipAlert("shouldShowRecapAlert: User recap is not ready")
                    // Alert.Paused is what this source emits for the recap dialog.
                    Alert.Paused
                }
                .onErrorResumeNext { throwable -> singleOfError(SkipAlert("shouldShowRecapAlert", throwable)) }
        } else {
            // If none of the showRecapAlert conditions met, just bypass so it doesn't block any other alerts
            singleOfError(SkipAlert("shouldShowRecapAlert: Conditions for showing this alert are not met"))
        }

        // The recap source is subscribed only if the push permission source fails.
        val alert1 = shouldShowPushPermissionFx.onErrorResumeNext(shouldShowRecapAlertFx)

        // Priority 3: Profile verification alert
        val shouldShowProfileVerificationAlertFx: Single<Alert> = if (
            authManager.isLoggedIn() &&
            featureFlags.isProfileVerificationEnabled() &&
            !alertPreferences.isProfileVerified
        ) {
            // Time is read again here, separately from the throttle check above.
            val now1 = dateFormatting.getCurrentTime()
            val lastShownTimestamp = alertPreferences.profileVerificationAlertLastShownTimestamp
            // A missing, zero or negative value falls back to one day.
            val remoteConfigInterval1 = memberListHelper.remoteConfig.getLongOrNull("profile_verification_alert_interval_ms")
            val effectiveInterval = remoteConfigInterval1
                ?.takeIf { it > 0 }
                ?: 86_400_000L // one day
            // Inclusive, unlike the push prompt. With the timestamp at 0 and the one-day default,
            // the alert is due at exactly 86,400,000.
            val shouldShow = lastShownTimestamp + effectiveInterval <= now1

            // PokeBattle never gets this alert, even when every other condition holds.
            if (shouldShow && AppState.currentApp != App.PokeBattle) {
                // The timestamp read above is not updated by this method, so it stays unchanged
                // until something else writes it.
                profileManager.getRepository(0)
                    .loadUserProfile()
                    .map<UserProfileResponse, Alert> { response ->
                        val user = response.user
                        // A pending or completed verification sets profileVerified. Later calls
                        // then fail the outer condition and never load the profile for this alert
                        // again.
                        if (user != null && (BrideNorUtilsKt.isPending(user) || BrideNorUtilsKt.isVerifiedUser(user))) {
                            // The flag is saved before the throw, so it is kept even though this
                            // source ends up skipped.
                            alertPreferences.isProfileVerified = true
                            throw SkipAlert("shouldShowProfileVerificationAlert: Verification is pending")
                        } else {
                            // Alert.Closed is this source's alert for a user who is neither
                            // pending nor verified.
                            Alert.Closed
                        }
                    }
                    .onErrorResumeNext { throwable ->
                        singleOfError(SkipAlert("shouldShowProfileVerificationAlert", throwable))
                    }
            } else {
                // The interval has not passed or the app is PokeBattle.
                singleOfError(SkipAlert("shouldShowProfileVerificationAlert: Conditions for showing this alert are not met"))
            }
        } else {
            // Not logged in, feature disabled, or the profile is already marked as verified.
            singleOfError(SkipAlert("shouldShowProfileVerificationAlert: Conditions for showing this alert are not met"))
        }

        // Subscribed only if both the push and recap sources fail.
        val alert2 = alert1.onErrorResumeNext(shouldShowProfileVerificationAlertFx)

        // Priority 4: Vivillon alert
        val shouldShowVivillonAlertFx: Single<Alert> = if (
            AppState.currentApp != App.PokeBattle
            && featureFlags.isVivillonEnabled()
            && !alertPreferences.isVivillonAlertShown
        ) {
            // No network call and no flag update here: while the three conditions hold, this alert
            // wins on every check that gets past the throttle and hides everything below it.
            singleOf(Alert.Started)
        } else {
            // The feature is off, the app is PokeBattle, or the alert was already marked as shown.
            singleOfError(SkipAlert("shouldShowVivillonAlert: Conditions for showing this alert are not met"))
        }

        // Subscribed only if the first three sources fail.
        val alert3 = alert2.onErrorResumeNext(shouldShowVivillonAlertFx)

        // Priority 5: Server alert dialog 
        val shouldShowServerAlertDialogFx: Single<Alert> = if (!authManager.isLoggedIn()) {
            // Not logged in, so the server is not asked.
            singleOfError(SkipAlert("shouldShowServerAlertDialog: Not logged in"))
        } else {
            // Each response subtype is mapped to its own Alert. Throws inside flatMap become
            // errors, which the handler at the end of this branch catches.
            tradeServiceHolder.getServerAlert()
                .threadLocal()
                .flatMap<ServerAlertResponse, Alert> { response ->
                    when (response) {
                        is RatingAlert -> {
                            if (AppState.currentApp != App.PokeRaid) {
                                // Rating requests from the server are shown only in PokeRaid.
                                throw SkipAlert("shouldShowServerAlertDialog: RatingAlert; not PokeRaid")
                            }
                            // Uses a fixed identifier string together with the options sent by the
                            // server.
                            singleOf(Alert.RaidRating("give_rating", response.ratingOptions))
                        }

                        is SimpleAlert -> singleOf(
                            Alert.Message(response.ackType, response.objectId, response.title, response.message, response.button)
                        )

                        is FriendshipRequestAlert -> {
                            // Without a userId there is nothing to open, so the alert is skipped.
                            val userId = response.userId
                                ?: throw SkipAlert("shouldShowServerAlertDialog: FriendshipRequestAlert; userId is null")
                            // A missing username is shown as an empty string rather than causing a
                            // skip.
                            singleOf(Alert.CodeQuantity(response.username ?: "", userId))
                        }

                        is ReceivedTipAlert -> singleOf(
                            Alert.Reward(
                                response.coinAmount,
                                response.receiveTime,
                                response.dex,
                                response.variant,
                                response.objectId
                            )
                        )

                        is CouponRefundAlert -> {
                            val couponId = response.couponId
                            // All three fields must be present. expireDate is passed on without a
                            // check.
                            if (couponId == null || response.couponType == null || response.coinAmount == null) {
                                throw SkipAlert("shouldShowServerAlertDialog: CouponRefundAlert; invalid coupon ")
                            }
                            // The casts come from the null check above, so nothing needs to be
                            // unwrapped here.
                            singleOf(Alert.Coupon2(couponId, response.couponType, response.coinAmount, response.expireDate))
                        }

                        is IapPromotionAlert -> iabQueryHelper.querySkuDetails(listOf(response.oldSku, response.sku))
                            .subscribeOn(ioScheduler)
                            .map { skuDetails ->
                                val skuDetail = skuDetails.first { it.sku == response.sku }
                                // first() throws if the store did not return both SKUs. That error
                                // is reported and turned into a skip like any other.
                                val referenceSkuDetail = skuDetails.first { it.sku == response.oldSku }
                                Alert.IapPromotion(skuDetail, referenceSkuDetail, response)
                            }

                        is ServerAlertExperiment -> ServerAlertSource(this@AlertManager, response)
                            .subscribeOn(ioScheduler)

                        is InviteCollaborativeFriendshipTrackerAlert -> {
                            // Same rule as for friendship requests: a missing userId skips the
                            // alert.
                            val userId = response.userId
                                ?: throw SkipAlert("shouldShowServerAlertDialog: InviteCollaborativeFriendshipTrackerAlert; userId is null")
                            singleOf(Alert.Badge(response.username ?: "", userId))
                        }
                    }
                }
                .onErrorResumeNext { throwable ->
                    firebaseCrashlytics.recordError(throwable)
                    // Every failure in this branch is sent to the error reporter, including the
                    // deliberate SkipAlert throws, before it is wrapped as a skip.
                    singleOfError(SkipAlert("shouldShowServerAlertDialog", throwable))
                }
        }

        // Server alerts are asked for only after the local sources above have all failed.
        val alert4 = alert3.onErrorResumeNext(shouldShowServerAlertDialogFx)

        // Priority 6: In-house promotion
        val alert5 = alert4.onErrorResumeNext(InHousePromotionAlertSource(this))

        // Priority 7: Daily reward
        // Only check for alert is local settings allow it
        val shouldCheckDailyReward = when {
            // Logged-out users never reach the daily reward request.
            !authManager.isLoggedIn() -> false
            // True once the daily reward interval has passed since it was last shown, for example
            // shown at 1000 with an interval of 5000 and now at 6001.
            dateFormatting.getCurrentTime() > alertPreferences.dailyRewardLastShownTimestamp + memberListHelper.getDailyRewardInterval() -> true
            // Otherwise, true once the rewarded video reminder interval has passed.
            dateFormatting.getCurrentTime() > alertPreferences.rewardedVideoAlertLastShownTimestamp + memberListHelper.getRewardedVideoReminderInterval() -> true
            else -> false
        }

        // Might be an alert (daily reward or rewarded video), might not, depending on if the user
        // claimed the daily reward and the timing of the rewarded videos
        val shouldShowDailyReward: Single<Alert> = shouldCheckDailyReward.toSingle()
            .flatMap { isEnabled ->
                if (!isEnabled) throw SkipAlert("shouldShowDailyReward: Conditions for showing this alert are not met")
                // The intervals are checked again after the response, because either one may have
                // been the reason for the request.
                dailyRewardRepository.checkDailyReward().map { response ->
                    when {
                        // The daily reward wins when it is both available and due. If it is
                        // available but not due, the rewarded video branch is tried instead.
                        response.isNewRewardAvailable && dateFormatting.getCurrentTime() > alertPreferences.dailyRewardLastShownTimestamp + memberListHelper.getDailyRewardInterval() -> Alert.Cancelled
                        // The rewarded video reminder also needs the user not to have opted out.
                        !alertPreferences.isRewardedVideoAlertOptedOut && dateFormatting.getCurrentTime() > alertPreferences.rewardedVideoAlertLastShownTimestamp + memberListHelper.getRewardedVideoReminderInterval() -> {
                            if (response.dailyRewardedVideoAvailable == true && response.dailyRewardedVideoReminderEnabled && response.dailyRewardedVideoCoinAmount != null) {
                                // The coin amount was checked for null in the condition above.
                                Alert.Count(response.dailyRewardedVideoCoinAmount!!)
                            } else {
                                // The reminder is due but the server offers no video reward, so
                                // the source skips.
                                throw SkipAlert("shouldShowDailyReward: No available reward")
                            }
                        }
                        else -> throw SkipAlert("shouldShowDailyReward: Opted out or not yet available")
                    }
                }
            }

        // Errors from checkDailyReward are not wrapped in SkipAlert, but onErrorResumeNext moves
        // on to the next source for any error.
        val alert6 = alert5.onErrorResumeNext(shouldShowDailyReward)

        // Priority 8: Rating alert

        val shouldShowRatingAlertFx = RatingAlertSource(this)

        // The rating source gets the manager and is tried only after the daily reward source
        // fails.
        val alert7 = alert6.onErrorResumeNext(shouldShowRatingAlertFx)

        // Priority 9: Update Alert
        val alert8 = alert7.onErrorResumeNext(UpdateAlertSource(this))

        // Priority 10: Password Security Tip
        val shouldShowPasswordSecurityTipFx = PasswordSecurityAlertSource(this)

        // Lower in priority than the update alert.
        val alert9 = alert8.onErrorResumeNext(shouldShowPasswordSecurityTipFx)

        // Priority 11: Elite raids announcement
        val alert10 = alert9.onErrorResumeNext(EliteRaidsAlertSource(this))

        // Priority 12: Auto join
        val alert11 = alert10.onErrorResumeNext(AutoJoinAlertSource(this))

        // Priority 13: Show Retry alert if all else fails aka `No new alerts`
        return alert11.onErrorReturnValue(Alert.Retry)
    }

    /**
     * Writes one boolean key per campaign, so marking the same campaign twice changes nothing.
     */
    fun markInHousePromotionShown(campaignId: String) {
        // The key format is in_house_promotion_shown/ followed by the campaign id.
        alertPreferences.prefs.putBoolean("in_house_promotion_shown/$campaignId", true)
    }

    /**
     * Sends the acknowledgement for a shown server alert and does not wait for it. The
     * subscription is not kept, so callers get no result and cannot cancel it.
     */
    fun notifyAlertShown(id: String, iterator: Int) {
        // Result and errors of the acknowledgement are ignored
        tradeServiceHolder.ackServerAlert(id, iterator)
            .mapResponse()
            .subscribe(onError = {}, onSuccess = {})
    }

    /**
     * Restarts the waiting period that the push permission source checks with its strict
     * comparison.
     */
    fun markPushPermissionInteraction() {
        alertPreferences.pushPermissionLastInteractedTimestamp = dateFormatting.getCurrentTime()
    }

    /**
     * Extends Throwable, not Exception. The message names the source that skipped, and cause keeps
     * any underlying error when a failure is wrapped.
     */
    class SkipAlert(message: String, cause: Throwable? = null) : Throwable(message, cause)
}
