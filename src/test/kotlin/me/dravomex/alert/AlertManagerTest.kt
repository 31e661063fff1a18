package me.dravomex.alert

import android.app.NotificationManager
import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.badoo.reaktive.single.subscribe
import me.dravomex.auth.AuthModule
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The alert check (AlertModule's manager): push-permission prompt first, then nothing until the fetch interval passes. */
@RunWith(RobolectricTestRunner::class)
class AlertManagerTest {
    private fun next(): Alert? {
        var alert: Alert? = null
        AlertModule.alertManager.getAlert().subscribe(onSuccess = { alert = it })
        repeat(100) {
            if (alert != null) return alert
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
        assertEquals(Alert.Retry, next())
    }
}
