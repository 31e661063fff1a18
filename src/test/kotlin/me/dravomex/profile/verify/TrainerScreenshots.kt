package me.dravomex.profile.verify

import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import me.dravomex.screen.Gallery
import me.dravomex.screen.ScreenRun

/**
 * Phone screenshots in the gallery, drawn as the verification scan reads them:
 * - `profile/<name>/<level>`, the game's profile screen (1440 x 3120): the trainer name and, under it, the level,
 *   both in large type at the top (the profile scan reads lines over 80 px high in the top fifth of the image's width);
 * - `code/<name>/<code>`, the friendship code screen (1080 x 2340): the trainer name, well above a QR code of the code (the
 *   name is the nearest text over the code, more than four line heights above it), and the code in groups under it;
 * - anything else, a plain screen.
 */
object TrainerScreenshots {
    /** Answers the chooser the verification screen started with the screenshot at [path]. */
    fun pick(run: ScreenRun, path: String) {
        val segments = path.split("/")
        val kind = segments.first().takeIf { segments.size == 3 }
        Gallery.pick(run, Gallery.screenshot(if (kind == "profile") 1440 else 1080, if (kind == "profile") 3120 else 2340) { bitmap ->
            val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.BLACK; typeface = Typeface.DEFAULT_BOLD }
            when (kind) {
                "profile" -> {
                    paint.textSize = 130f
                    drawText(segments[1], 80f, 150f, paint)
                    drawText(segments[2], 80f, 330f, paint)
                }
                "code" -> {
                    paint.textSize = 100f
                    drawText(segments[1], 300f, 420f, paint)
                    val code = QRCodeWriter().encode(segments[2], BarcodeFormat.QR_CODE, 600, 600)
                    val pixels = IntArray(code.width * code.height) { if (code[it % code.width, it / code.width]) Color.BLACK else Color.WHITE }
                    bitmap.setPixels(pixels, 0, code.width, 240, 1000, code.width, code.height)
                    drawText(segments[2].chunked(4).joinToString(" "), 108f, 1750f, paint)
                }
            }
        })
    }
}
