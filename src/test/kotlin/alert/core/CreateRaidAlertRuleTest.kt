/*
 * Runs ZoneOnboardingPreferences against real shared preferences and a remote config with no
 * fetched values, moving the stored last-show time to either side of the interval.
 */
package alert.core

import alert.support.AndroidDateFormatter
import alert.support.ToggleState
import androidx.test.core.app.ApplicationProvider
import app.logging.LogDispatcher
import app.store.SharedPreferencesStore
import config.OnboardingConfig
import me.dravomex.app.FeatureFlags
import me.dravomex.firebase.remoteconfig.MPFirebaseRemoteConfig
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The create-raid onboarding alert: shown until opted out, at most once per interval (24 h without remote config). */
@RunWith(RobolectricTestRunner::class)
class CreateRaidAlertRuleTest {

    @Test
    fun showsOncePerIntervalUntilOptedOut() {
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        // One store serves both the remote config and the rule, so the key written below is the
        // one the rule reads.
        val store = SharedPreferencesStore(context.getSharedPreferences("onbaording_manager", android.content.Context.MODE_PRIVATE))
        val remoteConfig = MPFirebaseRemoteConfig(LogDispatcher(), store)
        // Both toggle answers are false for the feature flags.
        val flags = FeatureFlags(remoteConfig, object : ToggleState {
            override fun isChecked() = false
            override fun isVisible() = false
        })
        val rule = ZoneOnboardingPreferences(store, OnboardingConfig(remoteConfig), AndroidDateFormatter(context), flags)
        // One hour in milliseconds: 3,600,000.
        val hour = 60 * 60 * 1000L

        // Nothing stored yet, so the alert shows.
        assertTrue(rule.shouldShowCreateBrideNorAlert())
        // Last shown 23 h ago, which is inside the 24 h interval, so the alert is hidden.
        store.putLong("create_raid_room_alert_last_show", System.currentTimeMillis() - 23 * hour)
        assertFalse(rule.shouldShowCreateBrideNorAlert())
        // 25 h ago is past the interval, so the alert shows again.
        store.putLong("create_raid_room_alert_last_show", System.currentTimeMillis() - 25 * hour)
        assertTrue(rule.shouldShowCreateBrideNorAlert())
        // Opting out hides the alert even though the last show is still 25 h old.
        rule.neverShowCreateBrideNorAlertAgain()
        assertFalse(rule.shouldShowCreateBrideNorAlert())
    }
}
