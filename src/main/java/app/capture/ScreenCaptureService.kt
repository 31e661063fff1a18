package app.capture

import android.app.Service
import android.content.Context
import android.content.Intent
import android.content.pm.ServiceInfo
import android.graphics.Bitmap
import android.graphics.PixelFormat
import android.hardware.display.DisplayManager
import android.hardware.display.VirtualDisplay
import android.media.Image
import android.media.ImageReader
import android.media.projection.MediaProjection
import android.media.projection.MediaProjectionManager
import android.os.Build
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import androidx.core.app.NotificationCompat
import me.pokemate.R

/**
 * Base of the screen-capture services: it mirrors the screen (MediaProjection, by the grant the user gave in the
 * system's capture dialog) into frames, each handed to [onScreenCaptured]. A subclass sets up what it detects on the
 * screen in onCreate. It is started with [createIntent], not bound.
 */
abstract class ScreenCaptureService : Service() {
    override fun onBind(intent: Intent?): IBinder? = null

    private var projection: MediaProjection? = null
    private var reader: ImageReader? = null
    private var display: VirtualDisplay? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        @Suppress("DEPRECATION") val grant = intent?.getParcelableExtra<Intent>(EXTRA_GRANT)
        if (grant == null || projection != null) return START_NOT_STICKY
        // a screen capture runs only in a foreground service of the media projection type
        val notification = NotificationCompat.Builder(this, CHANNEL_ID).setSmallIcon(R.drawable.battle_hint_badge).build()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            startForeground(NOTIFICATION_ID, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_MEDIA_PROJECTION)
        } else {
            startForeground(NOTIFICATION_ID, notification)
        }
        val metrics = resources.displayMetrics
        val main = Handler(Looper.getMainLooper())
        val projection = (getSystemService(MEDIA_PROJECTION_SERVICE) as MediaProjectionManager)
            .getMediaProjection(intent.getIntExtra(EXTRA_RESULT_CODE, 0), grant)
        projection.registerCallback(object : MediaProjection.Callback() { override fun onStop() = stopSelf() }, main)
        val reader = ImageReader.newInstance(metrics.widthPixels, metrics.heightPixels, PixelFormat.RGBA_8888, 2)
        reader.setOnImageAvailableListener({ it.acquireLatestImage()?.use { image -> onScreenCaptured(image.toBitmap()) } }, main)
        display = projection.createVirtualDisplay("screen_capture", metrics.widthPixels, metrics.heightPixels, metrics.densityDpi,
            DisplayManager.VIRTUAL_DISPLAY_FLAG_AUTO_MIRROR, reader.surface, null, null)
        this.projection = projection
        this.reader = reader
        return START_NOT_STICKY
    }

    /** A frame of the screen as the user sees it. */
    open fun onScreenCaptured(frame: Bitmap) {}

    /** The frame's pixels; a row of the image may be padded past its width. */
    private fun Image.toBitmap(): Bitmap {
        val plane = planes[0]
        val padded = Bitmap.createBitmap(plane.rowStride / plane.pixelStride, height, Bitmap.Config.ARGB_8888)
        padded.copyPixelsFromBuffer(plane.buffer)
        return Bitmap.createBitmap(padded, 0, 0, width, height)
    }

    override fun onDestroy() {
        display?.release()
        reader?.close()
        projection?.stop()
        super.onDestroy()
    }

    companion object {
        private const val EXTRA_RESULT_CODE = "screen_capture_result_code"
        private const val EXTRA_GRANT = "screen_capture_grant"
        private const val NOTIFICATION_ID = 3
        /** The channel the battle hint overlay's notification is posted on (BattleHintFloatingWindowService makes it). */
        private const val CHANNEL_ID = "pokebattle_hint_notification_channel"

        /** Starts [service] with the result ([resultCode], [grant]) of the system's screen capture dialog. */
        fun createIntent(context: Context, service: Class<out ScreenCaptureService>, resultCode: Int, grant: Intent): Intent =
            Intent(context, service).putExtra(EXTRA_RESULT_CODE, resultCode).putExtra(EXTRA_GRANT, grant)
    }
}
