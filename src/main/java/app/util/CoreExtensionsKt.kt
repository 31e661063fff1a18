/*
 * Gathers unrelated top-level helpers: AlertDialog builders that resolve StringDesc text and show
 * dialogs as overlay windows, coroutine start and resume wrappers that report failures to a
 * completion before rethrowing, system-property readers with defaults and range checks, JSON error
 * builders, OCR result conversion, and bitmap and unit conversions. The file-level suppressions
 * and opt-ins let these functions call internal kotlinx.serialization and coroutine members
 * directly. The functions keep no shared state. The JSON exception builders pass their text
 * through shortenForMessage, and the Int property reader delegates to the Long one.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_FUNCTION_RETURN_TYPE", "EXPOSED_RECEIVER_TYPE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class, kotlinx.coroutines.InternalCoroutinesApi::class)

package app.util

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.os.Build
import android.util.DisplayMetrics
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.VideoView

import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.RecyclerView

import java.util.concurrent.CancellationException

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.createCoroutineUnintercepted
import kotlin.coroutines.intrinsics.intercepted
import kotlin.math.roundToInt

import kotlinx.serialization.KSerializer
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.SerializationException
import kotlinx.serialization.serializerOrNull
import kotlinx.serialization.internal.builtinSerializerOrNull
import kotlinx.serialization.internal.cachedSerialNames as serialNamesOf
import kotlinx.serialization.internal.kclass
import kotlinx.serialization.json.schemaCache
import kotlinx.coroutines.internal.resumeCancellableWith
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.json.internal.JsonDecodingException
import kotlinx.serialization.json.internal.JsonEncodingException

import me.dravomex.clan.ClanLogo
import me.dravomex.firebase.mlkit.FirebaseVisionFrame
import me.dravomex.firebase.mlkit.FirebaseVisionTextResult
import me.dravomex.network.ConnectionError
import me.dravomex.network.ServerError
import me.dravomex.recognition.DefaultOcrBlock
import me.dravomex.recognition.DefaultOcrElement
import me.dravomex.recognition.DefaultOcrFrame
import me.dravomex.recognition.DefaultOcrLine
import me.dravomex.recognition.DefaultOcrResult

import dev.icerock.moko.resources.desc.StringDesc

@Suppress("UNCHECKED_CAST")
fun <T : Any> kotlin.reflect.KClass<T>.serializerOrNull(): KSerializer<T>? {
    // When the first lookup returns null, the built-in lookup is tried; null comes back only if
    // both find nothing.
    return serializerOrNull() ?: builtinSerializerOrNull()
}

/**
 * Each StringDesc is resolved against the builder's own context at call time, so the text follows
 * that context's locale.
 */
fun AlertDialog.Builder.setMessageText(message: StringDesc) = setMessage(message.toString(context))

fun AlertDialog.Builder.setTitleText(title: StringDesc) = setTitle(title.toString(context))

/**
 * The callback is optional; with null the button still dismisses the dialog but runs nothing else.
 */
fun AlertDialog.Builder.setPositiveButtonText(text: StringDesc, callback: (() -> Unit)? = null) =
    setPositiveButton(text.toString(context)) { _, _ -> callback?.invoke() }

fun AlertDialog.Builder.setNegativeButtonText(text: StringDesc, callback: (() -> Unit)? = null) =
    setNegativeButton(text.toString(context)) { _, _ -> callback?.invoke() }

fun AlertDialog.Builder.setNeutralButtonText(text: StringDesc, callback: (() -> Unit)? = null) =
    setNeutralButton(text.toString(context)) { _, _ -> callback?.invoke() }

fun AlertDialog.Builder.createAndShow() {
    this.create().showAsOverlay()
}

/**
 * The window type is chosen before show() so the dialog opens as an overlay; O and later need
 * TYPE_APPLICATION_OVERLAY, and older versions use TYPE_SYSTEM_ALERT. With a null window, no type
 * is set but show() still runs.
 */
fun AlertDialog.showAsOverlay() {
    window?.run {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            setType(WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY)
        } else {
            setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT)
        }
    }
    show()
}

/**
 * Resumes the intercepted continuation with [Unit]; if that fails, [fatalCompletion] is resumed
 * with the failure and the error is rethrown.
 */
fun Continuation<Unit>.resumeWithCause(fatalCompletion: Continuation<*>) {
    try {
        // Resuming through the intercepted continuation dispatches on the continuation's own
        // dispatcher, and no cancellation handler is passed.
        intercepted().resumeCancellableWith(Result.success(Unit), null)
    } catch (e: Throwable) {
        // The completion receives the failure before the rethrow, so its waiter is resumed and the
        // caller still sees the exception.
        fatalCompletion.resumeWith(Result.failure(e))
        throw e
    }
}

/**
 * Creates the coroutine for the given receiver, then starts it by resuming the intercepted
 * continuation with Unit. If creating or starting it throws, the completion is resumed with the
 * failure and the exception is rethrown. onCancellation is passed through to the cancellable
 * resume.
 */
fun <R, T> (suspend R.() -> T).startCoroutineCatching(
    receiver: R,
    completion: Continuation<T>,
    onCancellation: ((Throwable) -> Unit)? = null
) {
    try {
        createCoroutineUnintercepted(receiver, completion).intercepted().resumeCancellableWith(Result.success(Unit), onCancellation)
    } catch (e: Throwable) {
        completion.resumeWith(Result.failure(e))
        throw e
    }
}

fun getSystemProperty(name: String): String? =
    try {
        // A SecurityException is turned into null, so a denied read looks the same as an unset
        // property and callers fall back to their defaults.
        System.getProperty(name)
    } catch (e: SecurityException) {
        null
    }

/**
 * Any set value other than "true" (case is ignored) yields false. The default is used only when
 * the property is absent.
 */
fun getSystemBoolean(name: String, default: Boolean): Boolean =
    when (val value = getSystemProperty(name)) {
        null -> default
        else -> value.toBoolean()
    }

/**
 * The range check runs on the Long value. Because min and max come from Int, a value that passes
 * always fits in an Int before toInt.
 */
fun getSystemIntProperty(name: String, default: Int, min: Int = 1, max: Int = Int.MAX_VALUE): Int =
    getSystemLongProperty(name, default.toLong(), min.toLong(), max.toLong()).toInt()

fun getSystemLongProperty(name: String, default: Long, min: Long = 1, max: Long = Long.MAX_VALUE): Long {
    // An unset property returns the default without any range check. A set value that does not
    // parse, such as "abc" or an empty string, throws.
    val value = getSystemProperty(name) ?: return default
    val parsed = value.toLongOrNull()
        ?: throw IllegalStateException("System property '$name' has unrecognized value '$value'")
    // error() throws IllegalStateException; for example "0" with the default min of 1 fails here.
    if (parsed !in min..max) error("System property '$name' should be in range $min..$max, but is '$parsed'")
    return parsed
}

fun kotlinx.serialization.json.internal.AbstractJsonLexer.throwInvalidFloatingPointValue(result: Number): Nothing {
    fail(
        "Unexpected special floating-point value $result. By default, " +
                "non-finite floating point values are prohibited because they do not conform JSON specification. " +
                "It is possible to deserialize them using 'JsonBuilder.allowSpecialFloatingPointValues = true'",
    )
    // not reached: the lexer call above always throws
    throw NullPointerException()
}

fun throwMissingFields(seenFields: Int, required: Int, descriptor: SerialDescriptor): Nothing {
    val missing = mutableListOf<String>()
    // A set bit means that field is required but was not seen. Example: required 0b111 and seen
    // 0b101 leave 0b010, so only element 1's name is reported. Only the first 32 elements can be
    // reported.
    var missingFields = required and seenFields.inv()
    for (i in 0 until 32) {
        val fieldSet = missingFields and 1 != 0
        if (fieldSet) {
            missing.add(descriptor.getElementName(i))
        }
        missingFields = missingFields ushr 1
    }
    throw MissingFieldException(missing, descriptor.serialName)
}

fun FirebaseVisionFrame.toOcrFrame(): DefaultOcrFrame = DefaultOcrFrame(x, y, width, height)

fun FirebaseVisionTextResult.toOcrResult(width: Int, height: Int): DefaultOcrResult {
    // The result frame covers the whole image at the given size. A null block list becomes an
    // empty list, and each block, line and element keeps its own frame and text.
    val frame = DefaultOcrFrame(0, 0, width, height)
    val ocrBlocks = blocks?.map { block ->
        DefaultOcrBlock(
            block.blockFrame.toOcrFrame(),
            block.lines.map { line ->
                DefaultOcrLine(
                    line.lineFrame.toOcrFrame(),
                    line.elements.map { element ->
                        DefaultOcrElement(element.elementFrame.toOcrFrame(), element.elementText)
                    },
                    line.lineText
                )
            },
            block.blockText
        )
    } ?: emptyList()
    return DefaultOcrResult(frame, ocrBlocks)
}

/**
 * An offset of -1 leaves out the offset prefix and shortens the output to its tail.
 */
fun invalidFloatingPointDecoded(value: Number, key: String?, output: String): JsonDecodingException =
    jsonDecodingException(
        -1,
        "Unexpected special floating-point value $value with key $key. By default, " +
                "non-finite floating point values are prohibited because they do not conform JSON specification. " +
                "It is possible to deserialize them using 'JsonBuilder.allowSpecialFloatingPointValues = true'\n" +
                "Current output: " + output.shortenForMessage(-1)
    )

fun invalidFloatingPointEncoded(value: Number, output: String): JsonEncodingException =
    JsonEncodingException(
        "Unexpected special floating-point value $value. By default, " +
                "non-finite floating point values are prohibited because they do not conform JSON specification. " +
                "It is possible to deserialize them using 'JsonBuilder.allowSpecialFloatingPointValues = true'\n" +
                "Current output: " + output.shortenForMessage(-1)
    )

fun invalidKeyKindException(descriptor: SerialDescriptor): JsonEncodingException =
    JsonEncodingException(
        "Value of type '${descriptor.serialName}' can't be used in JSON as a key in the map. " +
                "It should have either primitive or enum kind, but its kind is '${descriptor.kind}'.\n" +
                "Use 'allowStructuredMapKeys = true' in 'Json {}' builder to convert such maps to [key1, value1, key2, value2,...] arrays."
    )

/**
 * Example: offset 5 gives "Unexpected JSON token at offset 5: msg"; any negative offset returns
 * the message unchanged.
 */
fun jsonDecodingException(offset: Int, message: String): JsonDecodingException =
    JsonDecodingException(if (offset >= 0) "Unexpected JSON token at offset $offset: $message" else message)

fun jsonDecodingExceptionWithInput(offset: Int, message: String, input: CharSequence): JsonDecodingException =
    jsonDecodingException(offset, message + "\nJSON input: " + input.shortenForMessage(offset))

fun <T> listSerializerOf(elementSerializer: KSerializer<T>): KSerializer<List<T>> =
    kotlinx.serialization.internal.ArrayListSerializer(elementSerializer)

fun <T> Appendable.appendElement(element: T, transform: ((T) -> CharSequence)?) {
    // The order matters: a transform always wins, and null goes through the CharSequence branch,
    // where Appendable.append(null) writes "null".
    when {
        transform != null -> append(transform(element))
        element == null || element is CharSequence -> append(element as CharSequence?)
        element is Char -> append(element)
        else -> append(element.toString())
    }
}

fun kotlinx.coroutines.channels.ReceiveChannel<*>.cancelConsumed(cause: Throwable?) {
    var exception: CancellationException? = null
    // A null cause cancels with no exception. A cause that is already a CancellationException is
    // reused, and any other cause is wrapped so the channel still receives a
    // CancellationException.
    if (cause != null) {
        exception = cause as? CancellationException
            ?: kotlinx.coroutines.CancellationException("Channel was consumed, consumer had failed", cause)
    }
    cancel(exception)
}

fun checkParallelism(parallelism: Int) {
    // require throws IllegalArgumentException for zero or any negative level.
    require(parallelism >= 1) { "Expected positive parallelism level, but got $parallelism" }
}

fun ClanLogo.createClanLogoMarker(context: Context, ownershipColor: Int): Bitmap {
    val logoBitmap = BitmapFactory.decodeResource(context.resources, imageRes.drawableResId)
    val backgroundDrawableId = 2131165337
    val backgroundBitmap = BitmapFactory.decodeResource(context.resources, backgroundDrawableId)
    val bitmap =
        Bitmap.createBitmap(backgroundBitmap.width, backgroundBitmap.height, Bitmap.Config.ARGB_8888)

    val canvas = Canvas(bitmap)
    val paint = Paint()

    // SRC_IN fills the background's opaque area with ownershipColor and keeps the background's
    // alpha shape. The output bitmap takes the background's size.
    paint.colorFilter = PorterDuffColorFilter(ownershipColor, PorterDuff.Mode.SRC_IN)
    canvas.drawBitmap(backgroundBitmap, 0f, 0f, paint)

    // The filter is cleared so the logo is drawn in its own colors.
    paint.colorFilter = null
    // The logo is centered; for example, a 100x120 background and a 60x60 logo give the offset
    // (20, 30).
    canvas.drawBitmap(
        logoBitmap,
        (backgroundBitmap.width - logoBitmap.width) / 2f,
        (backgroundBitmap.height - logoBitmap.height) / 2f,
        paint
    )

    return bitmap
}

fun Float.dpToPx(context: Context): Int {
    val displayMetrics = context.resources.displayMetrics
    // The scale is xdpi divided by 160, the value of DENSITY_DEFAULT. Example: xdpi 320 turns 10f
    // into 20.
    return (displayMetrics.xdpi / DisplayMetrics.DENSITY_DEFAULT * this).roundToInt()
}

fun Int.dpToPixels(context: Context): Int =
    (toFloat().dpToPx(context))

/**
 * This is the inverse of dpToPx with the same xdpi scale, but it does not round, so a round trip
 * can differ by rounding.
 */
fun Int.pxToDp(context: Context): Float {
    val metrics = context.resources.displayMetrics
    val screenScale = metrics.xdpi / DisplayMetrics.DENSITY_DEFAULT
    return this / screenScale
}

fun ConcatAdapter.findAdapterForPosition(position: Int): RecyclerView.Adapter<out RecyclerView.ViewHolder> {
    var itemCount = 0
    // Item counts add up across the adapters in order. Example: with counts 3 and 5, position 4
    // fails 4 < 3 and then passes 4 < 8, so the second adapter is returned. A negative position
    // returns the first adapter that has items.
    adapters.forEach {
        if (position < itemCount + it.itemCount) {
            return it
        }
        itemCount += it.itemCount
    }

    // This is reached when the position is at or beyond the total item count, or when there are no
    // adapters.
    throw IllegalArgumentException("Should not fall here")
}

fun errorCategory(e: Throwable) = when  {
    // The checks run top to bottom, so a ServerError with a status code is categorized by the code
    // even if it also has a cause. A ServerError with neither falls through to "unexpected_error".
    e is ConnectionError -> "connection_error"
    e is ServerError && e.statusCode != null -> "server_status_code_error"
    e is ServerError && e.cause != null -> "server_response_error"
    else -> "unexpected_error"
}

fun <T : Any> KSerializer<T>.nullableSerializer(): KSerializer<T?> = when {
    // A serializer whose descriptor is already nullable is returned as it is instead of being
    // wrapped a second time.
    descriptor.isNullable -> this as KSerializer<T?>
    else -> kotlinx.serialization.internal.NullableSerializer(this)
}

fun kotlinx.serialization.json.Json.jsonCache(): kotlinx.serialization.json.internal.DescriptorSchemaCache = schemaCache

fun isValidExperimentCode(experimentCode: String): Boolean {
    // True only for exactly two characters, a non-digit followed by a digit: "A1" passes, while
    // "1A", "AA" and "A12" fail.
    if (experimentCode.length == 2) {
        val first = experimentCode.getOrNull(0)
        if (first != null && !first.isDigit()) {
            val second = experimentCode.getOrNull(1)
            if (second != null && second.isDigit()) {
                return true
            }
        }
    }
    return false
}

fun SerialDescriptor.cachedSerialNames(): Set<String> = serialNamesOf()

// Long inputs are cut down to the part around the offset (or to the tail when offset is -1)
fun CharSequence.shortenForMessage(offset: Int): CharSequence {
    // Example: for length 300 and offset 100, characters 70 to 130 are kept with "....." on both
    // sides. With offset 290, the end passes the length, so only 260 to 300 are kept and there is
    // no suffix.
    if (length < 200) {
        return this
    }
    if (offset == -1) {
        val start = length - 60
        if (start <= 0) {
            return this
        }
        return "....." + subSequence(start, length).toString()
    }
    val start = offset - 30
    val end = offset + 30
    val prefix = if (start <= 0) "" else "....."
    val suffix = if (end >= length) "" else "....."
    return prefix + subSequence(start.coerceAtLeast(0), end.coerceAtMost(length)).toString() + suffix
}

fun VideoView.setupVideo(path: String) {
    setVideoPath(path)
    // The view is laid out as a 1dp square, converted with dpToPixels, and playback starts as soon
    // as the player reports it is prepared.
    val width = 1.dpToPixels(context)
    val height = 1.dpToPixels(context)
    layoutParams = FrameLayout.LayoutParams(width, height)
    setOnPreparedListener { start() }
}

fun kotlinx.serialization.modules.SerializersModule.serializerForType(type: kotlin.reflect.KType): KSerializer<Any> =
    serializerOrNull(type) as KSerializer<Any>?
        ?: throw SerializationException(
            "Serializer for class '" + type.kclass().simpleName + "' is not found.\n" +
                    "Mark the class as @Serializable or provide the serializer explicitly."
        )

fun Int.Companion.intSerializer(): KSerializer<Int> = kotlinx.serialization.internal.IntSerializer

fun String.Companion.stringSerializer(): KSerializer<String> = kotlinx.serialization.internal.StringSerializer

/**
 * With an empty module, only serializers that can be found without contextual registrations are
 * returned; any other type throws from serializerForType.
 */
fun defaultSerializerForType(type: kotlin.reflect.KType): KSerializer<Any> = kotlinx.serialization.modules.EmptySerializersModule().serializerForType(type)

/**
 * Example: 2 hours gives 2 * 3600 = 7200, then * 1000L = 7,200,000 ms.
 */
fun hoursToMillis(hours: Int): Long = hours * 60 * 60 * 1000L

/** A positive button that only dismisses the dialog. */
fun AlertDialog.Builder.setPositiveButtonTextNoCallback(text: StringDesc) = setPositiveButtonText(text)

/** A negative button that only dismisses the dialog. */
fun AlertDialog.Builder.setNegativeButtonTextNoCallback(text: StringDesc) = setNegativeButtonText(text)
