package me.dravomex.profile.verify

import android.app.Activity
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.database.Cursor
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.net.Uri
import android.os.ParcelFileDescriptor
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import me.dravomex.screen.ScreenRun
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.io.File

/**
 * A gallery app's provider of phone screenshots, drawn as the verification scan reads them:
 * - `profile/<name>/<level>.png`, the game's profile screen (1440 x 3120): the trainer name and, under it, the level,
 *   both in large type at the top (the profile scan reads lines over 80 px high in the top fifth of the image's width);
 * - `code/<name>/<code>.png`, the friendship code screen (1080 x 2340): the trainer name, well above a QR code of the code (the
 *   name is the nearest text over the code, more than four line heights above it), and the code in groups under it;
 * - anything else, a plain screen.
 */
class TrainerScreenshots : ContentProvider() {
    override fun onCreate() = true

    override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor {
        val segments = uri.pathSegments
        val bitmap = (if (segments.first() == "profile") Bitmap.createBitmap(1440, 3120, Bitmap.Config.ARGB_8888)
            else Bitmap.createBitmap(1080, 2340, Bitmap.Config.ARGB_8888)).apply { eraseColor(Color.WHITE) }
        val canvas = Canvas(bitmap)
        val type = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.BLACK; typeface = Typeface.DEFAULT_BOLD }
        when (segments.first()) {
            "profile" -> {
                type.textSize = 130f
                canvas.drawText(segments[1], 80f, 150f, type)
                canvas.drawText(segments[2].removeSuffix(".png"), 80f, 330f, type)
            }
            "code" -> {
                type.textSize = 100f
                canvas.drawText(segments[1], 300f, 420f, type)
                val code = QRCodeWriter().encode(segments[2].removeSuffix(".png"), BarcodeFormat.QR_CODE, 600, 600)
                val pixels = IntArray(code.width * code.height) { if (code[it % code.width, it / code.width]) Color.BLACK else Color.WHITE }
                bitmap.setPixels(pixels, 0, code.width, 240, 1000, code.width, code.height)
                canvas.drawText(code12(segments[2].removeSuffix(".png")), 108f, 1750f, type)
            }
        }
        val file = File.createTempFile("screenshot", ".png")
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY)
    }

    override fun query(uri: Uri, p: Array<out String>?, s: String?, a: Array<out String>?, o: String?): Cursor? = null
    override fun getType(uri: Uri) = "image/png"
    override fun insert(uri: Uri, values: ContentValues?): Uri? = null
    override fun delete(uri: Uri, s: String?, a: Array<out String>?) = 0
    override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<out String>?) = 0

    companion object {
        private fun code12(code: String) = code.chunked(4).joinToString(" ")

        /** Serves the screenshots under content://test.screenshots/. */
        fun install() {
            Robolectric.buildContentProvider(TrainerScreenshots::class.java).create("test.screenshots")
        }

        /** Answers the chooser the verification screen started with the screenshot at [path]. */
        fun pick(run: ScreenRun, path: String) {
            val chooser = shadowOf(run.activity).nextStartedActivityForResult
            assertEquals(Intent.ACTION_CHOOSER, chooser.intent.action)
            shadowOf(run.activity).receiveResult(chooser.intent, Activity.RESULT_OK, Intent().setData(Uri.parse("content://test.screenshots/$path.png")))
            run.idle()
        }
    }
}
