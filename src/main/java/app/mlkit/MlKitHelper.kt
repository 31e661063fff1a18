package app.mlkit

import android.graphics.Bitmap

import app.deeplink.DeepLinkFailureListener
import app.logging2.ErrorReporter
import app.model2.RemoteModelChecker
import app.recognition.RecognitionResult

import com.google.android.gms.common.internal.Preconditions
import com.google.android.gms.internal.mlkit_language_id.zzaj
import com.google.android.gms.internal.mlkit_language_id.zzy
import com.google.android.gms.internal.mlkit_translate.zzbj
import com.google.android.gms.internal.mlkit_translate.zzbu
import com.google.android.gms.internal.mlkit_translate.zzhx
import com.google.mlkit.common.sdkinternal.zzh
import com.google.mlkit.nl.languageid.LanguageIdentifierImpl
import com.google.mlkit.nl.translate.TranslatorImpl
import com.google.mlkit.nl.translate.internal.TranslateJni

import continuation.DownloadContinuation

import executors.CallerExecutor

import langid.IdentificationOptions
import langid.IdentifyTask

import me.dravomex.firebase.mlkit.FirebaseVisionTextResult

import mlcore.ComponentContext
import mlcore.SharedLock

import mlmodel.ModelManager

import ocr.ReaderOptions
import ocr.TextReader

import translate.components.LanguagePair
import translate.components.TranslateModel

import vision.image.VisionImage
import vision.registry.ModelRegistry

import java.util.Collections
import java.util.Objects
import java.util.concurrent.atomic.AtomicReference

/**
 * Each call starts a task and returns nothing; outcomes arrive only through the callbacks passed
 * in.
 */
class MlKitHelper(val firebaseCrashlytics: ErrorReporter) {
    fun identifyLanguage(text: String, block: (IdentifyResult) -> Unit) {
        // Builds the language identifier from its registered factory and runs one identification
        val factory = ComponentContext.getInstance().get(LanguageIdentifierImpl.a_2::class.java)
        val options = IdentificationOptions.DEFAULT
        val jni = factory.b
        val logger = factory.a
        val executorSelector = factory.c
        val executor = executorSelector.getExecutor(null)
        val identifier = LanguageIdentifierImpl(options, jni, logger, executor)
        logger.zza(
                zzy.zzad.zzb().zza(true).zza(zzy.zzau.zza().zza(options.threshold)),
                zzaj.ON_DEVICE_LANGUAGE_IDENTIFICATION_CREATE
        )
        identifier.d.get().b.incrementAndGet()
        Preconditions.checkNotNull(text, "Text can not be null")
        val activeJni = identifier.d.get()
        Preconditions.checkState(activeJni != null, "LanguageIdentification has been closed")
        val notInitialized = !activeJni.b()
        val callable = IdentifyTask(identifier, activeJni, text, notInitialized)
        val token = identifier.e.token
        // Holds the calling thread only while the task is being scheduled
        val callerThread = AtomicReference<Thread?>(Thread.currentThread())
        val task = activeJni.a(CallerExecutor(activeJni, callerThread, executor), callable, token)
        callerThread.set(null)
        // Success and failure both report to block, so block is the only place either outcome is
        // seen.
        task.addOnSuccessListener(SuccessHandler(block, 1))
                .addOnFailureListener(FailureHandler(this, block, 0))
    }

    /**
     * Asks the checker registered for TranslateModel whether the model for language is downloaded,
     * and reports the answer to block.
     */
    fun checkModelDownloaded(language: String, block: (Boolean) -> Unit) {
        val manager = synchronized(ModelManager::class.java) {
            ComponentContext.getInstance().get(ModelManager::class.java)
        }
        val model = TranslateModel(language, null)
        Preconditions.checkNotNull(model, "RemoteModel cannot be null")
        (Preconditions.checkNotNull(manager.providers[TranslateModel::class.java]).get() as RemoteModelChecker)
                .isModelDownloaded(model)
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
        // Sorts the caller's list in place, so the caller sees the new order; for example ["ja",
        // "en"] becomes ["en", "ja"].
        Collections.sort(languageHints)
        val options = ReaderOptions(languageHints, 1, false, null)

        runRecognizer(
                TextReader.create(ModelRegistry.getInstance().provider, options, false),
                image, block, failureBlock
        )
    }

    /**
     * Unhinted variant: it passes no reader options and true where the hinted variant passes
     * false.
     */
    fun recognizeText(image: Bitmap, block: (RecognitionResult) -> Unit, failureBlock: (Throwable) -> Unit) {
        runRecognizer(
                TextReader.create(ModelRegistry.getInstance().provider, null, true),
                image, block, failureBlock
        )
    }

    fun recognizeTextFirebaseWithHints(image: Bitmap, languageHints: MutableList<String>, block: (FirebaseVisionTextResult) -> Unit) {
        ArrayList<String>()
        Preconditions.checkNotNull(languageHints, "Provided hinted languages can not be null")
        // Sorts the caller's list in place, as in recognizeTextWithHints.
        Collections.sort(languageHints)
        val options = ReaderOptions(languageHints, 1, false, null)

        runLegacyRecognizer(
                TextReader.create(ModelRegistry.getInstance().provider, options, false),
                image, block
        )
    }

    fun recognizeTextFirebase(image: Bitmap, block: (FirebaseVisionTextResult) -> Unit) {
        runLegacyRecognizer(
                TextReader.create(ModelRegistry.getInstance().provider, null, true),
                image, block
        )
    }

    /**
     * There is no separate failure callback here, so failures are also delivered to block.
     */
    fun runLegacyRecognizer(
            recognizer: TextReader,
            image: Bitmap,
            block: (FirebaseVisionTextResult) -> Unit
    ) {
        recognizer.process(VisionImage(image))
                .addOnSuccessListener(SuccessHandler(block, 2))
                .addOnFailureListener(FailureHandler(this, block, 3))
    }

    /**
     * Unlike the legacy path, failures go to failureBlock, and the source image goes to the
     * success handler along with block.
     */
    fun runRecognizer(
            recognizer: TextReader,
            image: Bitmap,
            block: (RecognitionResult) -> Unit,
            failureBlock: (Throwable) -> Unit
    ) {
        recognizer.process(VisionImage(image))
                .addOnSuccessListener(OcrResultHandler(block, image))
                .addOnFailureListener(FailureHandler(this, failureBlock, 1))
    }

    /**
     * Builds a translator for the language pair, then translates text only after translator.f and
     * DownloadContinuation have both completed.
     */
    fun translate(text: String, sourceLanguage: String, targetLanguage: String, block: (TranslateResult) -> Unit) {
        val options = LanguagePair(
                Preconditions.checkNotNull(sourceLanguage),
                Preconditions.checkNotNull(targetLanguage),
                null,
                null
        )
        val factory = ComponentContext.getInstance().get(TranslatorImpl.a_2::class.java)
        val translator = TranslatorImpl(
                options,
                factory.a,
                factory.b.get(options) as TranslateJni,
                factory.c.a(options.key()),
                factory.e.a(null),
                factory.f,
                factory.g,
                null
        )
        val usageTracker = factory.d
        translator.c.get().b.incrementAndGet()
        val logger = translator.d
        // Throws NullPointerException before any logging if the translator has no logger.
        Objects.requireNonNull(logger)
        logger.c(logger.a(zzbj.zzaf.zzb()), zzbu.ON_DEVICE_TRANSLATOR_CREATE)
        usageTracker.a.zza(zzhx.zzb)
        val conditions = TranslatorImpl.i
        val lock = SharedLock.lock
        // A failure in translator.f or in the continuation skips TextSaveHandler and reaches
        // FailureHandler.
        translator.f.continueWithTask(zzh.INSTANCE, DownloadContinuation(translator, conditions))
                .addOnSuccessListener(TextSaveHandler(translator, text, block, this))
                .addOnFailureListener(FailureHandler(this, block, 2))
    }
}
