package ocr

import app.recognition.MlKitRecogniser
import app.recognition.RecognitionResult
import app.recognition.Shape
import app.recognition.TextBlock
import app.recognition.TextLine
import recognition.childGroups
import recognition.groupHeader
import recognition.groupName
import recognition.rootHeader
import recognition.subGroupName

// The recognised text's root, groups and names in the getter form the screen parsers call (recognition.* holds them as
// properties: a result's lines are its groups, a line's text its sub-group name, a block's text its group name).

/** The screen recogniser under the name its result mappers give it. */
typealias MlKitScreenRecognizer<T> = MlKitRecogniser<T>

fun RecognitionResult.getRootHeader(): Shape = rootHeader

fun RecognitionResult.getChildGroups(): List<TextLine> = childGroups

fun TextLine.getGroupHeader(): Shape = groupHeader

fun TextLine.getSubGroupName(): String = subGroupName

fun TextBlock.getGroupName(): String = groupName

/** A header's position as an (x, y) pair: its second coordinate is its top. */
val Shape.second: Int get() = top

/** [recognition.similarityScore] of this text and [other], in [0, 1]. */
fun String.similarityScore(other: String): Double = recognition.similarityScore(this, other)
