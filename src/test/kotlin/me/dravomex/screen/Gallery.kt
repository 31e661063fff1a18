package me.dravomex.screen

import android.app.Activity
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.database.Cursor
import android.database.MatrixCursor
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.net.Uri
import android.os.ParcelFileDescriptor
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.io.File

/**
 * Test support: the gallery app a screen's picker chooses from. A test draws a [screenshot] and [pick]s it in the chooser
 * the screen started; the app reads it through its content resolver, with its modification time (in seconds, as
 * MediaStore's `date_modified`).
 */
class Gallery : ContentProvider() {
    override fun onCreate() = true
    override fun query(uri: Uri, projection: Array<out String>?, selection: String?, selectionArgs: Array<out String>?, sortOrder: String?): Cursor =
        if (uri.query == "untimed") MatrixCursor(arrayOf("_display_name")).apply { addRow(arrayOf<Any>(uri.lastPathSegment!!)) }
        else MatrixCursor(arrayOf("date_modified")).apply { addRow(arrayOf<Any>(File(uri.path!!).lastModified() / 1000)) }
    override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor = ParcelFileDescriptor.open(File(uri.path!!), ParcelFileDescriptor.MODE_READ_ONLY)
    override fun getType(uri: Uri) = "image/png"
    override fun insert(uri: Uri, values: ContentValues?): Uri? = null
    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?) = 0
    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<out String>?) = 0

    companion object {
        /**
         * A [width] x [height] screenshot on [background], drawn by [draw] and saved as a PNG file the gallery serves; not
         * [timestamped], the gallery tells no time for it (no timestamp column), as some galleries don't.
         */
        fun screenshot(width: Int, height: Int, background: Int = Color.WHITE, timestamped: Boolean = true, draw: Canvas.(Bitmap) -> Unit = {}): Uri {
            val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).apply { eraseColor(background) }
            Canvas(bitmap).draw(bitmap)
            val file = File.createTempFile("screenshot", ".png").apply { deleteOnExit() }
            file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            return Uri.parse("content://test.gallery${file.absolutePath}" + if (timestamped) "" else "?untimed")
        }

        /** Answers the chooser the screen started with [screenshot], as the user picks it there; the chooser's intent is returned. */
        fun pick(run: ScreenRun, screenshot: Uri): Intent {
            Robolectric.setupContentProvider(Gallery::class.java, "test.gallery")
            val chooser = shadowOf(run.activity).nextStartedActivityForResult
            assertEquals(Intent.ACTION_CHOOSER, chooser.intent.action)
            shadowOf(run.activity).receiveResult(chooser.intent, Activity.RESULT_OK, Intent().setData(screenshot))
            run.idle()
            return chooser.intent
        }
    }
}
