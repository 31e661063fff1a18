// Stand-in for ML Kit text recognition (com.google.mlkit:text-recognition and its play-services common part). The real
// client is served, but its OCR engine is a native pipeline this host can't run: the bundled engine's task (and the
// Play services one's) never completes here. This stand-in keeps ML Kit's API as the app reads it (TextRecognition,
// TextRecognizer.process, Text with its blocks, lines and elements, their boxes and corner points) and hands the work to
// Tesseract 5 (org.bytedeco:tesseract over Leptonica, through JavaCPP) with the English data of Debian's
// tesseract-ocr-eng (see TextRecognition.kt); without that data a recognition fails as ML Kit's does when no engine is
// available (MlKitException UNAVAILABLE).
package com.google.mlkit.vision.text

import android.graphics.Point
import android.graphics.Rect

/** A recognised text: its blocks, their lines and the lines' elements, each with its box and language. */
class Text(val text: String, val textBlocks: List<TextBlock>) {

    open class TextBase(
        val text: String,
        val boundingBox: Rect?,
        val cornerPoints: Array<Point>?,
        val recognizedLanguage: String,
    )

    class TextBlock(text: String, boundingBox: Rect?, cornerPoints: Array<Point>?, recognizedLanguage: String, val lines: List<Line>) :
        TextBase(text, boundingBox, cornerPoints, recognizedLanguage)

    class Line(
        text: String, boundingBox: Rect?, cornerPoints: Array<Point>?, recognizedLanguage: String,
        val elements: List<Element>, val confidence: Float, val angle: Float,
    ) : TextBase(text, boundingBox, cornerPoints, recognizedLanguage)

    class Element(
        text: String, boundingBox: Rect?, cornerPoints: Array<Point>?, recognizedLanguage: String,
        val confidence: Float, val angle: Float,
    ) : TextBase(text, boundingBox, cornerPoints, recognizedLanguage)
}
