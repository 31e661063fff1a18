/*
 * Holds a text recognizer and a bitmap processor and defines the result of a trainer lookup, where
 * the name and the level may each be null.
 */
package trainer

import alert.support.BitmapProcessor2
import recognition.TextRecognizer

class TrainerLookup(val client: TextRecognizer, val settings: BitmapProcessor2) {
    data class TrainerResult(
        val trainerName: String?,
        val level: Int?,
    ) {
        override fun toString(): String = "Result(trainerName=$trainerName, level=$level)"
    }
}
