package me.dravomex.network

import kotlinx.serialization.json.JsonBuilder
import kotlinx.serialization.modules.SerializersModule
import kotlinx.serialization.modules.polymorphic
import kotlinx.serialization.modules.subclass

/** The trade service's JSON: unknown keys skipped, defaults written, relaxed input accepted. */
val JsonSettings: JsonBuilder.() -> Unit = {
    ignoreUnknownKeys = true
    encodeDefaults = true
    isLenient = true
    coerceInputValues = true
    // The OCR text sent for server raid recognition (ServerRaidRecognitionRequest.ocrResult) is
    // typed by its interfaces; these are the classes the app sends.
    serializersModule = SerializersModule {
        polymorphic(app.recognition.RecognitionResult::class) { subclass(me.dravomex.recognition.DefaultOcrResult::class) }
        polymorphic(app.recognition.TextBlock::class) { subclass(me.dravomex.recognition.DefaultOcrBlock::class) }
        polymorphic(app.recognition.TextLine::class) { subclass(me.dravomex.recognition.DefaultOcrLine::class) }
        polymorphic(app.recognition.TextElement::class) { subclass(me.dravomex.recognition.DefaultOcrElement::class) }
        polymorphic(app.recognition.Shape::class) { subclass(me.dravomex.recognition.DefaultOcrFrame::class) }
    }
}
