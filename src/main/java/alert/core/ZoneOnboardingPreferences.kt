/*
 * Stores the zone-onboarding completion flag and decides whether the create-raid-room alert may
 * show. The decision reads an opt-out flag and a last-shown time straight from store keys, and
 * compares elapsed time against an interval taken from remote config.
 */
package alert.core

import alert.support.DateFormatting
import app.store.PreferenceStore
import config.OnboardingConfig
import me.dravomex.app.FeatureFlags
import app.preferences.BooleanPreference

class ZoneOnboardingPreferences(
        val prefs: PreferenceStore,
        private val remoteConfig: OnboardingConfig,
        val clock: DateFormatting,
        private val featureFlags: FeatureFlags) {

    private val zoneOnboardingCompleted = BooleanPreference(prefs, "zone_onboarding_completed", false)

    var isZoneOnboardingCompleted: Boolean by zoneOnboardingCompleted

    /**
     * Returns true when nothing was ever recorded (last is 0). Otherwise, for example, an interval
     * of 0 becomes 24 hours, or 86,400,000 ms, so with last at 1,000 it returns false until now
     * passes 86,401,000.
     */
    fun shouldShowCreateBrideNorAlert(): Boolean {
        if (prefs.getBoolean("create_raid_room_alert_never_show_again", false)) return false
        val last = prefs.getLong("create_raid_room_alert_last_show", 0)
        if (last != 0L) {
            val now = clock.getCurrentTime()
            // Interval is given in hours; 24 hours is used when it is not positive
            var intervalHours = remoteConfig.remoteConfig.getLong("onboarding_dialog_interval")
            if (intervalHours <= 0L) intervalHours = 24L
            val intervalMillis = intervalHours * 60 * 60 * 1000
            if (now <= last + intervalMillis) return false
        }
        return true
    }

    /**
     * After this flag is set, the check above returns false before any time comparison is made.
     */
    fun neverShowCreateBrideNorAlertAgain() {
        prefs.putBoolean("create_raid_room_alert_never_show_again", true)
    }
}
