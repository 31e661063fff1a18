/*
 * Wraps ML Kit calls for language identification, translation model checks, on-device text
 * recognition and translation, each taking a callback and returning at once. Every method starts
 * an asynchronous Task and attaches handler objects that deliver the outcome to the supplied block
 * later; nothing is returned directly. Recognition paths create a fresh Latin-script recognizer
 * per call and close it when the task completes, whether it succeeded or failed. The helper keeps
 * no state between calls apart from the error reporter it holds.
 */
package app.mlkit

import android.graphics.Bitmap

import app.deeplink.DeepLinkFailureListener
import app.logging2.ErrorReporter
import app.recognition.RecognitionResult

import com.google.android.gms.common.internal.Preconditions
import com.google.mlkit.common.model.RemoteModelManager
import com.google.mlkit.nl.languageid.LanguageIdentification
import com.google.mlkit.nl.translate.TranslateRemoteModel
import com.google.mlkit.nl.translate.Translation
import com.google.mlkit.nl.translate.TranslatorOptions
import com.google.mlkit.vision.common.InputImage
import com.google.mlkit.vision.text.TextRecognition
import com.google.mlkit.vision.text.TextRecognizer as TextReader
import com.google.mlkit.vision.text.latin.TextRecognizerOptions

import me.dravomex.firebase.mlkit.FirebaseVisionTextResult

import java.util.Collections

class MlKitHelper(val firebaseCrashlytics: ErrorReporter) {
    /**
     * Both outcomes go to the same block: success through SuccessHandler, failure through
     * FailureHandler, which also receives this helper.
     */
    fun identifyLanguage(text: String, block: (IdentifyResult) -> Unit) {
        LanguageIdentification.getClient().identifyLanguage(text)
                .addOnSuccessListener(SuccessHandler(block, 1))
                .addOnFailureListener(FailureHandler(this, block, 0))
    }

    fun checkModelDownloaded(language: String, block: (Boolean) -> Unit) {
        // Asks whether the translation model for this language code is already on the device;
        // success reports through block, failure through DeepLinkFailureListener built on the same
        // block.
        RemoteModelManager.getInstance().isModelDownloaded(TranslateRemoteModel.Builder(language).build())
                .addOnSuccessListener(SuccessHandler(block, 0))
                .addOnFailureListener(DeepLinkFailureListener(block))
    }

    fun recognizeTextWithHints(
            image: Bitmap,
            languageHints: MutableList<String>,
            block: (RecognitionResult) -> Unit,
            failureBlock: (Throwable) -> Unit
    ) {
        ArrayList<String>()
        Preconditions.checkNotNull(languageHints, "Provided hinted languages can not be null")
        // Sorts the caller's list in place, so the reordering is visible to the caller after this
        // returns.
        Collections.sort(languageHints)

        runRecognizer(
                TextRecognition.getClient(TextRecognizerOptions.DEFAULT_OPTIONS),
                image, block, failureBlock
        )
    }

    fun recognizeText(image: Bitmap, block: (RecognitionResult) -> Unit, failureBlock: (Throwable) -> Unit) {
        runRecognizer(
                TextRecognition.getClient(TextRecognizerOptions.DEFAULT_OPTIONS),
                image, block, failureBlock
        )
    }

    fun recognizeTextFirebaseWithHints(image: Bitmap, languageHints: MutableList<String>, block: (FirebaseVisionTextResult) -> Unit) {
        ArrayList<String>()
        Preconditions.checkNotNull(languageHints, "Provided hinted languages can not be null")
        Collections.sort(languageHints)

        runLegacyRecognizer(
                TextRecognition.getClient(TextRecognizerOptions.DEFAULT_OPTIONS),
                image, block
        )
    }

    fun recognizeTextFirebase(image: Bitmap, block: (FirebaseVisionTextResult) -> Unit) {
        runLegacyRecognizer(
                TextRecognition.getClient(TextRecognizerOptions.DEFAULT_OPTIONS),
                image, block
        )
    }

    fun runLegacyRecognizer(
            recognizer: TextReader,
            image: Bitmap,
            block: (FirebaseVisionTextResult) -> Unit
    ) {
        // Rotation 0 treats the bitmap as already upright. Both success and failure reach the
        // single block, and closing in the complete listener frees the recognizer after either.
        recognizer.process(InputImage.fromBitmap(image, 0))
                .addOnSuccessListener(SuccessHandler(block, 2))
                .addOnFailureListener(FailureHandler(this, block, 3))
                .addOnCompleteListener { recognizer.close() }
    }

    fun runRecognizer(
            recognizer: TextReader,
            image: Bitmap,
            block: (RecognitionResult) -> Unit,
            failureBlock: (Throwable) -> Unit
    ) {
        // Unlike the legacy path, failures go to the separate failureBlock, and the bitmap is
        // handed to OcrResultHandler together with block.
        recognizer.process(InputImage.fromBitmap(image, 0))
                .addOnSuccessListener(OcrResultHandler(block, image))
                .addOnFailureListener(FailureHandler(this, failureBlock, 1))
                .addOnCompleteListener { recognizer.close() }
    }

    /**
     * Builds a translator for the language pair, then translates text only after its model is
     * ready.
     */
    fun translate(text: String, sourceLanguage: String, targetLanguage: String, block: (TranslateResult) -> Unit) {
        val options = TranslatorOptions.Builder()
                .setSourceLanguage(Preconditions.checkNotNull(sourceLanguage))
                .setTargetLanguage(Preconditions.checkNotNull(targetLanguage))
                .build()
        // A new translator client is built on every call for the given language pair.
        val translator = Translation.getClient(options)
        // A failure in preparing the model skips TextSaveHandler and reaches FailureHandler.
        translator.downloadModelIfNeeded()
                .addOnSuccessListener(TextSaveHandler(translator, text, block, this))
                .addOnFailureListener(FailureHandler(this, block, 2))
    }
}
