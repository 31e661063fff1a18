/*
 * Deserialises a sample push payload into an Android Notification and reads back its title,
 * big-text title, extra and action.
 */
package app.notification

import android.app.Notification
import androidx.test.core.app.ApplicationProvider
import app.json.JsonDeserializer
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A push message's "notification" JSON: its "type" picks the parser, nested objects are built the same way. */
@RunWith(RobolectricTestRunner::class)
class NotificationJsonTest {
    private val context = ApplicationProvider.getApplicationContext<android.content.Context>()

    @Test
    fun buildsTheNotificationWithNestedStyleExtrasAndActions() {
        // Each nested object names its own type: extras as a Bundle with string entries, the style
        // as BigTextStyle and each action as an Action.
        val json = JSONObject("""{"type":"Notification","contentTitle":"Raid","contentText":"starts",
            "extras":{"type":"Bundle","string":{"room":"7"}},
            "style":{"type":"BigTextStyle","bigContentTitle":"Raid soon"},
            "actions":[{"type":"Action","title":"Join"}]}""")
        val notification = JsonDeserializer().deserialize(context, json) as Notification
        assertEquals("Raid", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString())
        // EXTRA_TITLE_BIG is put there by BigTextStyle, so this shows the style was applied to the
        // built notification.
        assertEquals("Raid soon", notification.extras.getCharSequence(Notification.EXTRA_TITLE_BIG).toString())
        assertEquals("7", notification.extras.getString("room"))
        assertEquals("Join", notification.actions.single().title.toString())
        // An unknown type gives null, not an exception.
        assertNull(JsonDeserializer().deserialize(context, JSONObject("""{"type":"Unknown"}""")))
    }
}
