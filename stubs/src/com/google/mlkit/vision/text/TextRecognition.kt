// Stand-in for ML Kit text recognition (see Text.kt): the client, with no OCR engine behind it.
package com.google.mlkit.vision.text

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.mlkit.common.MlKitException
import com.google.mlkit.vision.common.InputImage
import java.io.Closeable

/** The options a client is made with (the script to read). */
interface TextRecognizerOptionsInterface

interface TextRecognizer : Closeable {
    fun process(image: InputImage): Task<Text>
    override fun close()
}

object TextRecognition {
    @JvmStatic
    fun getClient(options: TextRecognizerOptionsInterface): TextRecognizer = object : TextRecognizer {
        private var closed = false

        override fun process(image: InputImage): Task<Text> = Tasks.forException(
            if (closed) MlKitException("This text recognizer is already closed.", MlKitException.CANCELLED)
            else MlKitException("No text recognition engine is available on this device.", MlKitException.UNAVAILABLE)
        )

        override fun close() {
            closed = true
        }
    }
}
