/*
 * Checks hedged requests through NetworkRequestManager, with Remote Config defaults switching
 * hedging on or off. Each call counts its attempts. The first attempt throws a 500 and any later
 * one returns "ok". With hedging on, two attempts yield "ok"; with it off, the error stands after
 * one.
 */
package me.dravomex.network

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.logging.LogDispatcher
import app.store.SharedPreferencesStore
import com.badoo.reaktive.single.blockingGet
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import config.OnboardingConfig
import me.dravomex.firebase.remoteconfig.MPFirebaseRemoteConfig
import network.NetworkRequestManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import android.os.Looper
import java.util.concurrent.atomic.AtomicInteger

@RunWith(RobolectricTestRunner::class)
class HedgedRequestTest {
    private val prefs = ApplicationProvider.getApplicationContext<Context>().getSharedPreferences("remote_config", Context.MODE_PRIVATE)
    /**
     * Reads remoteConfig once and idles the main looper before any manager is built from it.
     */
    private val remoteConfig = MPFirebaseRemoteConfig(LogDispatcher(), SharedPreferencesStore(prefs))
        .also { it.remoteConfig; shadowOf(Looper.getMainLooper()).idle() }

    private fun manager(enabled: Boolean): NetworkRequestManager {
        // The defaults are set before the manager is built; the grace period is 50 ms and the
        // first request's error is ignored.
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf("hedged_request_enabled" to enabled,
            "hedged_request_grace_period_ms" to 50L, "hedged_request_ignore_first_request_error" to true))
        return NetworkRequestManager(OnboardingConfig(remoteConfig, 3))
    }

    // The first attempt fails, a second one succeeds.
    private fun NetworkRequestManager.call(attempts: AtomicInteger) =
        single { if (attempts.incrementAndGet() == 1) throw ServerError(500) else "ok" }.blockingGet()

    @Test
    fun aHedgedCopyAnswersWhenTheFirstRequestFailsAndWithoutHedgingTheErrorStands() {
        val hedged = AtomicInteger()
        assertEquals("ok", manager(true).call(hedged))
        assertEquals(2, hedged.get())

        val plain = AtomicInteger()
        // Without hedging the 500 reaches blockingGet and is thrown.
        assertThrows(ServerError::class.java) { manager(false).call(plain) }
        assertEquals(1, plain.get())
    }
}
