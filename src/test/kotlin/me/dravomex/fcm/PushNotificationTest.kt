/*
 * Hands a push message straight to the messaging service that Robolectric sets up, then reads the
 * posted notifications from the notification manager's shadow. The message's data has a single
 * key, `notification`, whose JSON describes the notification. This JSON gives light on and off
 * times but no light color, and the test requires that exactly one notification is still posted
 * with its title.
 */
package me.dravomex.fcm

import android.app.Application
import android.app.Notification
import android.app.NotificationManager
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.messaging.RemoteMessage
import me.dravomex.screen.BackendTest
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A push whose data carries the notification as JSON is shown as that notification. */
@RunWith(RobolectricTestRunner::class)
class PushNotificationTest : BackendTest() {
    /**
     * Notifications the service posts are read back through this manager's Robolectric shadow.
     */
    private val notifications = ApplicationProvider.getApplicationContext<Application>().getSystemService(NotificationManager::class.java)

    @Test
    fun aNotificationWithLightTimesButNoLightColorIsShown() {
        val service = Robolectric.setupService(DravoMexFirebaseMessagingService::class.java)
        service.onMessageReceived(RemoteMessage.Builder("app@fcm").setData(mapOf("notification" to
            """{"type":"Notification","contentTitle":"Raid soon","smallIconDrawable":"ic_notification_24dp","lightsOnMs":500,"lightsOffMs":1000}""")).build())

        val shown = shadowOf(notifications).allNotifications
        assertEquals(1, shown.size)
        // The title is read from the notification's extras, where EXTRA_TITLE holds the JSON's
        // contentTitle.
        assertEquals("Raid soon", shown.single().extras.getCharSequence(Notification.EXTRA_TITLE).toString())
    }
}
