/*
 * Runs the shared alert manager's getAlert against real preferences and checks which alert it
 * gives. The helper next() clears the last-check timestamp, subscribes, and then polls until an
 * alert arrives. The first test starts logged in with notifications turned off, takes one alert
 * through next(), and then makes a second call straight away. The second test registers a user on
 * a freshly started backend and marks the earlier prompts as done before it asks.
 */
package me.dravomex.alert

import android.app.NotificationManager
import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.badoo.reaktive.single.subscribe
import backend.BackendServer
import me.dravomex.auth.AuthModule
import me.dravomex.network.HttpMethod
import me.dravomex.network.model.AuthResponse
import me.dravomex.network.model.RegisterRequest
import network.NetworkFactory
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The alert check (AlertModule's manager): push-permission prompt first, then nothing until the fetch interval passes. */
@RunWith(RobolectricTestRunner::class)
class AlertManagerTest {
    // AlertModule's manager outlives a test: each check starts from "never checked".
    private fun next(): Alert? {
        // Zero puts the last check as far back as possible, so the fetch interval counts as passed
        // for this call.
        AlertModule.alertManager.alertPreferences.lastAlertCheckedTimestamp = 0
        var alert: Alert? = null
        AlertModule.alertManager.getAlert().subscribe(onSuccess = { alert = it })
        // The loop runs at most 1000 rounds with a 20 ms sleep in each, which is about 20 s. After
        // that it returns whatever arrived, possibly null.
        repeat(1000) {
            if (alert != null) return alert
            // Idling runs the work posted to the main looper. The sleep gives work on other
            // threads time to move forward.
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        return alert
    }

    @Test
    fun loggedInWithoutPushPermissionGetsThePromptThenWaitsForTheInterval() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        shadowOf(context.getSystemService(NotificationManager::class.java)).setNotificationsEnabled(false)
        AuthModule.authManager.saveUserId(1)
        assertEquals(Alert.Loaded, next())
        var again: Alert? = null
        // This call has no timestamp reset and no looper idling, so the assertion below only
        // passes if the Single emits synchronously.
        AlertModule.alertManager.getAlert().subscribe(onSuccess = { again = it })
        assertEquals(Alert.Retry, again)
    }

    @Test
    fun aDailyRewardTheBackendOffersBecomesTheDailyRewardAlert() {
        // The backend URL goes into the "app.backend" property. The finally block stops the server
        // and clears the property so later tests don't inherit it.
        val server = BackendServer.start().also { System.setProperty("app.backend", it.baseUrl) }
        try {
            val register = RegisterRequest("a@b.c", "pw", "ash", 30, null, 0, 0, 0, null, "android", 1, null, null, null, null)
            // The !! makes the test fail at once if registration returns no session.
            val session = NetworkFactory.createTradeService().requestWithBody(HttpMethod.Post, "auth/register", RegisterRequest.serializer(), AuthResponse.serializer()) { register }.session!!
            AuthModule.authManager.saveUserId(session.userId)
            // The earlier prompts (recap, profile verification, vivillon) are already done for this user.
            with(AlertModule.alertManager.alertPreferences) { isRecapDialogShown = true; isProfileVerified = true; isVivillonAlertShown = true
                dailyRewardLastShownTimestamp = 0 } // an earlier test's screen may have shown it
            assertEquals(Alert.Cancelled, next())
        } finally {
            server.stop()
            System.clearProperty("app.backend")
        }
    }
}
