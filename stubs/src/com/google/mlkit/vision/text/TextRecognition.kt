// Stand-in for ML Kit text recognition (see Text.kt): the client, with Tesseract as its engine. A recognition reads the
// InputImage's bitmap (turned upright by its rotation) into a Leptonica PIX off the main thread, on the engine's own
// thread, where one Tesseract instance (page layout analysis, English) is kept; its paragraphs become ML Kit's blocks,
// its text lines the lines and its words the elements, with their boxes in the image's pixels; the task completes on the
// main thread, as ML Kit's does. The language data is looked for in $TESSDATA_PREFIX, then where Debian's
// tesseract-ocr-eng puts it (/usr/share/tesseract-ocr/<version>/tessdata) and /usr/share/tessdata.
package com.google.mlkit.vision.text

import android.graphics.Bitmap
import android.graphics.Matrix
import android.graphics.Point
import android.graphics.Rect
import android.os.Handler
import android.os.Looper
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Tasks
import com.google.mlkit.common.MlKitException
import com.google.mlkit.vision.common.InputImage
import org.bytedeco.leptonica.global.leptonica
import org.bytedeco.tesseract.ResultIterator
import org.bytedeco.tesseract.TessBaseAPI
import org.bytedeco.tesseract.global.tesseract
import java.io.Closeable
import java.io.File
import java.util.concurrent.Executors

/** The options a client is made with (the script to read). */
interface TextRecognizerOptionsInterface

interface TextRecognizer : Closeable {
    fun process(image: InputImage): Task<Text>
    override fun close()
}

object TextRecognition {
    /** Recognitions run one at a time on this thread, which keeps the engine. */
    private val executor = Executors.newSingleThreadExecutor { Thread(it, "text-recognition").apply { isDaemon = true } }
    private val main = Handler(Looper.getMainLooper())

    @JvmStatic
    fun getClient(options: TextRecognizerOptionsInterface): TextRecognizer = object : TextRecognizer {
        @Volatile private var closed = false

        override fun process(image: InputImage): Task<Text> {
            if (closed) return Tasks.forException(MlKitException("This text recognizer is already closed.", MlKitException.CANCELLED))
            val bitmap = image.bitmapInternal
                ?: return Tasks.forException(MlKitException("Only bitmap images are read here.", MlKitException.INVALID_ARGUMENT))
            val answer = TaskCompletionSource<Text>()
            executor.execute {
                val outcome = runCatching { Engine.read(upright(bitmap, image.rotationDegrees)) }
                main.post {
                    outcome.fold(answer::setResult) {
                        answer.setException(it as? MlKitException ?: MlKitException("Text recognition failed.", MlKitException.INTERNAL, it))
                    }
                }
            }
            return answer.task
        }

        override fun close() {
            closed = true
        }
    }

    /** ML Kit reads an image as it is shown: turned by its rotation. */
    private fun upright(bitmap: Bitmap, degrees: Int): Bitmap =
        if (degrees == 0) bitmap
        else Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, Matrix().apply { postRotate(degrees.toFloat()) }, false)

    /** Tesseract, made on first use on the recognition thread and kept there. */
    private object Engine {
        private const val LANGUAGE = "eng"

        private val tessdata: File? = (listOfNotNull(System.getenv("TESSDATA_PREFIX")?.let(::File))
            .flatMap { listOf(it, File(it, "tessdata")) } +
            File("/usr/share/tesseract-ocr").listFiles().orEmpty().sortedDescending().map { File(it, "tessdata") } +
            File("/usr/share/tessdata"))
            .firstOrNull { File(it, "$LANGUAGE.traineddata").isFile }

        private val api: TessBaseAPI by lazy {
            val folder = tessdata
                ?: throw MlKitException("No text recognition engine is available on this device (no $LANGUAGE.traineddata).", MlKitException.UNAVAILABLE)
            TessBaseAPI().also {
                if (it.Init(folder.path, LANGUAGE) != 0) throw MlKitException("The text recognition engine did not start.", MlKitException.UNAVAILABLE)
                it.SetPageSegMode(tesseract.PSM_AUTO)
            }
        }

        fun read(bitmap: Bitmap): Text {
            val pixels = IntArray(bitmap.width * bitmap.height)
            bitmap.getPixels(pixels, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)
            // Leptonica's 32-bit pixel is RGBA, red in the high byte; Android's is ARGB.
            val pix = leptonica.pixCreate(bitmap.width, bitmap.height, 32)
            try {
                val wpl = leptonica.pixGetWpl(pix)
                val data = leptonica.pixGetData(pix)
                for (y in 0 until bitmap.height) for (x in 0 until bitmap.width) {
                    val argb = pixels[y * bitmap.width + x]
                    data.put(y.toLong() * wpl + x, (argb shl 8) or (argb ushr 24))
                }
                api.SetImage(pix)
                api.SetSourceResolution(300)
                if (api.Recognize(null) != 0) throw MlKitException("Text recognition failed.", MlKitException.INTERNAL)
                return api.GetIterator()?.let(::layout) ?: Text("", emptyList())
            } finally {
                api.Clear()
                leptonica.pixDestroy(pix)
            }
        }

        /** Walks the words in reading order, opening a block at each paragraph and a line at each text line. */
        private fun layout(words: ResultIterator): Text {
            val blocks = mutableListOf<Text.TextBlock>()
            var lines = mutableListOf<Text.Line>()
            var elements = mutableListOf<Text.Element>()
            var lineAt: Pair<Rect, Float>? = null
            var blockBox: Rect? = null
            fun endLine() {
                val (box, confidence) = lineAt ?: return
                if (elements.isNotEmpty()) lines += Text.Line(elements.joinToString(" ") { it.text }, box, corners(box), "en", elements, confidence, 0f)
                elements = mutableListOf()
                lineAt = null
            }
            fun endBlock() {
                endLine()
                val box = blockBox ?: return
                if (lines.isNotEmpty()) blocks += Text.TextBlock(lines.joinToString("\n") { it.text }, box, corners(box), "en", lines)
                lines = mutableListOf()
                blockBox = null
            }
            words.Begin()
            do {
                if (words.Empty(tesseract.RIL_WORD)) continue
                if (words.IsAtBeginningOf(tesseract.RIL_PARA)) {
                    endBlock()
                    blockBox = box(words, tesseract.RIL_PARA)
                }
                if (words.IsAtBeginningOf(tesseract.RIL_TEXTLINE)) {
                    endLine()
                    lineAt = box(words, tesseract.RIL_TEXTLINE)?.let { it to words.Confidence(tesseract.RIL_TEXTLINE) / 100f }
                }
                val text = words.GetUTF8Text(tesseract.RIL_WORD)?.let { pointer -> pointer.string.trim().also { pointer.deallocate() } }
                val box = box(words, tesseract.RIL_WORD)
                if (!text.isNullOrEmpty() && box != null) elements += Text.Element(text, box, corners(box), "en", words.Confidence(tesseract.RIL_WORD) / 100f, 0f)
            } while (words.Next(tesseract.RIL_WORD))
            endBlock()
            words.deallocate()
            return Text(blocks.joinToString("\n") { it.text }, blocks)
        }

        private fun box(at: ResultIterator, level: Int): Rect? {
            val (left, top, right, bottom) = List(4) { IntArray(1) }
            return if (at.BoundingBox(level, left, top, right, bottom)) Rect(left[0], top[0], right[0], bottom[0]) else null
        }

        private fun corners(box: Rect) =
            arrayOf(Point(box.left, box.top), Point(box.right, box.top), Point(box.right, box.bottom), Point(box.left, box.bottom))
    }
}
