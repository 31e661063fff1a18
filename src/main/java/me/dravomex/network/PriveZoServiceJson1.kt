/*
 * Configures a kotlinx.serialization JsonBuilder by installing a fixed serializers module that
 * maps five recognition types to one concrete OCR class each, then relaxing parsing. As an object
 * it holds no state, so every JsonBuilder it is applied to gets the same settings.
 */
package me.dravomex.network

import me.dravomex.recognition.DefaultOcrBlock
import me.dravomex.recognition.DefaultOcrElement
import me.dravomex.recognition.DefaultOcrFrame
import me.dravomex.recognition.DefaultOcrLine
import me.dravomex.recognition.DefaultOcrResult
import app.recognition.RecognitionResult
import app.recognition.Shape
import app.recognition.TextBlock
import app.recognition.TextElement
import app.recognition.TextLine
import kotlin.jvm.internal.Lambda
import kotlinx.serialization.json.JsonBuilder
import kotlinx.serialization.modules.SerializersModule
import kotlinx.serialization.modules.polymorphic

// Json configuration of PriveZoService; registers the OCR result types for polymorphic serialization.
internal object PriveZoServiceJson1 : Lambda<Unit>(1), (JsonBuilder) -> Unit {
  override fun invoke(value: JsonBuilder) {
    // With one subclass per base type, values declared as RecognitionResult, TextBlock, TextLine,
    // TextElement or Shape encode through their concrete serializer with a class discriminator and
    // decode only to the registered class.
    value.serializersModule = SerializersModule {
        polymorphic(RecognitionResult::class) {
            subclass(DefaultOcrResult::class, DefaultOcrResult.serializer())
        }
        polymorphic(TextBlock::class) {
            subclass(DefaultOcrBlock::class, DefaultOcrBlock.serializer())
        }
        polymorphic(TextLine::class) {
            subclass(DefaultOcrLine::class, DefaultOcrLine.serializer())
        }
        polymorphic(TextElement::class) {
            subclass(DefaultOcrElement::class, DefaultOcrElement.serializer())
        }
        polymorphic(Shape::class) {
            subclass(DefaultOcrFrame::class, DefaultOcrFrame.serializer())
        }
    }
    // Together with the next two flags, lets input with unquoted values, extra fields, NaN or
    // Infinity decode instead of throwing.
    value.isLenient = true
    value.ignoreUnknownKeys = true
    value.allowSpecialFloatingPointValues = true
  }
}
