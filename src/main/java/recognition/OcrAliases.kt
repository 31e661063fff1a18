/*
 * Maps the recognised text tree onto a root, groups and items: each property returns the
 * receiver's bounding box, lines, elements or text as it is. Java callers reach them through the
 * multifile facade class BrideNorUtilsKt.
 */
@file:JvmMultifileClass
@file:JvmName("BrideNorUtilsKt")

package recognition

import app.recognition.RecognitionResult
import app.recognition.Shape
import app.recognition.TextBlock
import app.recognition.TextElement
import app.recognition.TextLine

val TextLine.childItems: List<TextElement>
    get() = elements

val TextElement.itemHeader: Shape
    get() = boundingBox

/**
 * A line's header is its bounding box, so LineOrdering sorts lines by its top and then its left
 * edge.
 */
val TextLine.groupHeader: Shape
    get() = boundingBox

val RecognitionResult.rootHeader: Shape
    get() = boundingBox

val TextBlock.childGroups: List<TextLine>
    get() = lines

val RecognitionResult.childGroups: List<TextLine>
    get() = lines

val TextBlock.groupName: String
    get() = text

val TextElement.itemName: String
    get() = text

val TextLine.subGroupName: String
    get() = text
