package app.capture

import android.app.Service
import android.content.Intent
import android.os.IBinder

/** Base of the screen-capture services; a subclass sets up what it detects on the screen in onCreate. It is started, not bound. */
abstract class ScreenCaptureService : Service() {
    override fun onBind(intent: Intent?): IBinder? = null
}
