// Stand-in for ML Kit barcode scanning (com.google.mlkit:barcode-scanning and its client,
// play-services-mlkit-barcode-scanning). Their engine is a native library (barhopper) that can't load on this host, so a
// scan's task never completes. This stand-in hands the work to ZXing core instead: it decodes the codes in a bitmap
// image (the form the app makes, InputImage.fromBitmap) off the calling thread and answers ML Kit's own Barcode objects
// (barcode-scanning-common) with the raw value, format, value type, corners and bounding box; an image with no code
// answers an empty list, as ML Kit does. Other image forms fail with INVALID_ARGUMENT.
package com.google.mlkit.vision.barcode

import android.graphics.Bitmap
import android.graphics.Matrix
import android.graphics.Point
import android.graphics.Rect
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Tasks
import com.google.mlkit.common.MlKitException
import com.google.mlkit.vision.barcode.common.Barcode
import com.google.mlkit.vision.barcode.common.internal.BarcodeSource
import com.google.mlkit.vision.common.InputImage
import com.google.zxing.BarcodeFormat
import com.google.zxing.BinaryBitmap
import com.google.zxing.DecodeHintType
import com.google.zxing.MultiFormatReader
import com.google.zxing.NotFoundException
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.Result
import com.google.zxing.client.result.ParsedResultType
import com.google.zxing.client.result.ResultParser
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.multi.GenericMultipleBarcodeReader
import com.google.zxing.multi.qrcode.QRCodeMultiReader
import com.google.zxing.qrcode.detector.FinderPattern
import java.util.concurrent.Executors

object BarcodeScanning {
    /** Decoding runs here, as ML Kit's runs on its own executor; the task's listeners run where their caller says. */
    private val executor = Executors.newCachedThreadPool { Thread(it, "barcode-scanning").apply { isDaemon = true } }

    /** ML Kit's format bits and the ZXing formats they stand for. */
    private val formats = mapOf(
        Barcode.FORMAT_CODE_128 to BarcodeFormat.CODE_128, Barcode.FORMAT_CODE_39 to BarcodeFormat.CODE_39,
        Barcode.FORMAT_CODE_93 to BarcodeFormat.CODE_93, Barcode.FORMAT_CODABAR to BarcodeFormat.CODABAR,
        Barcode.FORMAT_DATA_MATRIX to BarcodeFormat.DATA_MATRIX, Barcode.FORMAT_EAN_13 to BarcodeFormat.EAN_13,
        Barcode.FORMAT_EAN_8 to BarcodeFormat.EAN_8, Barcode.FORMAT_ITF to BarcodeFormat.ITF,
        Barcode.FORMAT_QR_CODE to BarcodeFormat.QR_CODE, Barcode.FORMAT_UPC_A to BarcodeFormat.UPC_A,
        Barcode.FORMAT_UPC_E to BarcodeFormat.UPC_E, Barcode.FORMAT_PDF417 to BarcodeFormat.PDF_417,
        Barcode.FORMAT_AZTEC to BarcodeFormat.AZTEC,
    )

    /** The value types of ML Kit that ZXing's content parser tells apart; other content is text. */
    private val valueTypes = mapOf(
        ParsedResultType.ADDRESSBOOK to Barcode.TYPE_CONTACT_INFO, ParsedResultType.EMAIL_ADDRESS to Barcode.TYPE_EMAIL,
        ParsedResultType.PRODUCT to Barcode.TYPE_PRODUCT, ParsedResultType.URI to Barcode.TYPE_URL,
        ParsedResultType.GEO to Barcode.TYPE_GEO, ParsedResultType.TEL to Barcode.TYPE_PHONE,
        ParsedResultType.SMS to Barcode.TYPE_SMS, ParsedResultType.CALENDAR to Barcode.TYPE_CALENDAR_EVENT,
        ParsedResultType.WIFI to Barcode.TYPE_WIFI, ParsedResultType.ISBN to Barcode.TYPE_ISBN,
    )

    @JvmStatic
    fun getClient(options: BarcodeScannerOptions): BarcodeScanner = object : BarcodeScanner {
        private val wanted = options.barcodeFormats.let { bits ->
            if (bits == Barcode.FORMAT_ALL_FORMATS) formats.values.toList()
            else formats.filterKeys { bits and it != 0 }.values.toList()
        }

        override fun process(image: InputImage): Task<List<Barcode>> {
            val bitmap = image.bitmapInternal
                ?: return Tasks.forException(MlKitException("Only bitmap images are read here.", MlKitException.INVALID_ARGUMENT))
            val answer = TaskCompletionSource<List<Barcode>>()
            executor.execute {
                try {
                    answer.setResult(decode(upright(bitmap, image.rotationDegrees)))
                } catch (e: Exception) {
                    answer.setException(MlKitException("Barcode decoding failed.", MlKitException.INTERNAL, e))
                }
            }
            return answer.task
        }

        /** Nothing to release: decoding here holds no native engine. */
        override fun close() = Unit

        private fun decode(bitmap: Bitmap): List<Barcode> {
            val pixels = IntArray(bitmap.width * bitmap.height)
            bitmap.getPixels(pixels, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)
            val picture = BinaryBitmap(HybridBinarizer(RGBLuminanceSource(bitmap.width, bitmap.height, pixels)))
            val hints = mapOf(DecodeHintType.TRY_HARDER to true)
            // QR codes through ZXing's QR reader, which keeps their finder patterns (the other one moves them to plain
            // points); the other formats through its general reader.
            val others = wanted - BarcodeFormat.QR_CODE
            val found = (if (BarcodeFormat.QR_CODE in wanted) all { QRCodeMultiReader().decodeMultiple(picture, hints) } else emptyList()) +
                (if (others.isEmpty()) emptyList()
                else all { GenericMultipleBarcodeReader(MultiFormatReader()).decodeMultiple(picture, hints + (DecodeHintType.POSSIBLE_FORMATS to others)) })
            return found.map { Barcode(ZxingSource(it)) }
        }

        /** What a reader found; none when it finds nothing. */
        private fun all(read: () -> Array<Result>): List<Result> = try {
            read().toList()
        } catch (none: NotFoundException) {
            emptyList()
        }
    }

    /** ML Kit reads an image as it is shown: turned by its rotation. */
    private fun upright(bitmap: Bitmap, degrees: Int): Bitmap =
        if (degrees == 0) bitmap
        else Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, Matrix().apply { postRotate(degrees.toFloat()) }, false)

    /** One decoded code as ML Kit's Barcode reads it; the parsed details (contact, URL, Wi-Fi…) are not filled. */
    private class ZxingSource(private val result: Result) : BarcodeSource {
        private val format = formats.entries.first { it.value == result.barcodeFormat }.key

        /** A QR code's points are its finder patterns' centres, 3.5 modules in from its corners; others are its own. */
        private val box: Rect? = result.resultPoints.orEmpty().filterNotNull().let { points ->
            val finders = points.filterIsInstance<FinderPattern>()
            val margin = finders.maxOfOrNull { it.estimatedModuleSize * 3.5f } ?: 0f
            val edges = finders.ifEmpty { points }
            if (edges.isEmpty()) null
            else Rect(
                (edges.minOf { it.x } - margin).toInt(), (edges.minOf { it.y } - margin).toInt(),
                (edges.maxOf { it.x } + margin).toInt(), (edges.maxOf { it.y } + margin).toInt(),
            )
        }

        override fun getFormat() = format
        override fun getValueType() = valueTypes[ResultParser.parseResult(result).type] ?: Barcode.TYPE_TEXT
        override fun getBoundingBox() = box
        override fun getCornerPoints() = box?.let {
            arrayOf(Point(it.left, it.top), Point(it.right, it.top), Point(it.right, it.bottom), Point(it.left, it.bottom))
        }
        override fun getRawValue(): String? = result.text
        override fun getDisplayValue(): String? = result.text
        override fun getRawBytes(): ByteArray? = result.rawBytes
        override fun getCalendarEvent(): Barcode.CalendarEvent? = null
        override fun getContactInfo(): Barcode.ContactInfo? = null
        override fun getDriverLicense(): Barcode.DriverLicense? = null
        override fun getEmail(): Barcode.Email? = null
        override fun getGeoPoint(): Barcode.GeoPoint? = null
        override fun getPhone(): Barcode.Phone? = null
        override fun getSms(): Barcode.Sms? = null
        override fun getUrl(): Barcode.UrlBookmark? = null
        override fun getWifi(): Barcode.WiFi? = null
    }
}
