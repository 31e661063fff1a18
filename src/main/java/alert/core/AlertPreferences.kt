/*
 * Persists alert and dialog bookkeeping in a PreferenceStore. Each private field binds one store
 * key to a LongPreference or BooleanPreference wrapper, and each public var delegates its get and
 * set to that wrapper, so reading or assigning a property goes through to the store under that
 * key. Timestamps are held as Long values and the opt-out and shown markers as Booleans that
 * default to false. The class keeps no state of its own beyond these wrappers.
 */
package alert.core

import alert.support.LongPreference
import app.store.PreferenceStore
import app.preferences.BooleanPreference

class AlertPreferences(val prefs: PreferenceStore) {

    /**
     * The key string, not the property name, identifies the stored value, so changing a key leaves
     * values saved under the old key unread.
     */
    private val alertLastCheckedTimestamp = LongPreference(prefs, "alert_last_checked")
    private val dailyRewardLastShown = LongPreference(prefs, "daily_reward_last_shown")
    private val passwordSecurityTipDisplayed = BooleanPreference(prefs, "password_security_tip", false)
    private val ratingAlertLastShownTimestamp = LongPreference(prefs, "rating_alert_last_shown")
    private val ratingAlertNeverShowAgain = BooleanPreference(prefs, "rating_alert_never_show_again", false)
    private val rewardedVideoAlertLastShown = LongPreference(prefs, "rewarded_video_reminder_last_shown")
    private val rewardedVideoAlertNeverShowAgain = BooleanPreference(prefs, "rewarded_video_reminder_never_show_again", false)
    private val autoJoinIntroductionLastShown = LongPreference(prefs, "auto_join_last_shown")
    private val profileVerificationAlertLastShown = LongPreference(prefs, "profile_verification_last_shown")
    private val profileVerified = BooleanPreference(prefs, "profile_verified", false)
    private val eliteRaidsAnnouncementDialogShown = BooleanPreference(prefs, "elite_raid_shown", false)
    /**
     * The stored key differs from the property and field names; keep the key as it is to go on
     * reading values already saved.
     */
    private val recapDialogShown = BooleanPreference(prefs, "recap_2022_shown", false)
    private val vivillonAlertShown = BooleanPreference(prefs, "vivillon_alert_shown", false)
    private val pushPermissionLastInteracted = LongPreference(prefs, "push_permission_last_interacted")

    /**
     * Each var delegates to the wrapper field of matching meaning above, so callers never touch
     * the store keys directly.
     */
    var lastAlertCheckedTimestamp: Long by alertLastCheckedTimestamp
    var dailyRewardLastShownTimestamp: Long by dailyRewardLastShown
    var ignorePasswordSecurityTipDisplayed: Boolean by passwordSecurityTipDisplayed
    var lastRatingAlertShownTimestamp: Long by ratingAlertLastShownTimestamp
    var isRatingAlertOptedOut: Boolean by ratingAlertNeverShowAgain
    var rewardedVideoAlertLastShownTimestamp: Long by rewardedVideoAlertLastShown
    var isRewardedVideoAlertOptedOut: Boolean by rewardedVideoAlertNeverShowAgain
    var autoJoinIntroductionLastShownTimestamp: Long by autoJoinIntroductionLastShown
    var profileVerificationAlertLastShownTimestamp: Long by profileVerificationAlertLastShown
    var isProfileVerified: Boolean by profileVerified
    var isEliteRaidsAnnouncementDialogShown: Boolean by eliteRaidsAnnouncementDialogShown
    var isRecapDialogShown: Boolean by recapDialogShown
    var isVivillonAlertShown: Boolean by vivillonAlertShown
    var pushPermissionLastInteractedTimestamp: Long by pushPermissionLastInteracted
}
