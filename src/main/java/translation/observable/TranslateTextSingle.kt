/*
 * Each subscription starts a fresh translation through the manager's ML Kit wrapper and emits the
 * callback's result as the single success value.
 */
package translation.observable

import app.mlkit.TranslateResult
import com.badoo.reaktive.single.Single
import com.badoo.reaktive.single.SingleObserver
import com.badoo.reaktive.single.single
import me.dravomex.translation.TranslationManager

/** text translated from sourceLanguage into the user's language. */
class TranslateTextSingle(private val manager: TranslationManager, private val text: String, private val sourceLanguage: String) : Single<TranslateResult> {
    /**
     * The target language is read from getLocalCountryName at subscribe time, so a change between
     * subscriptions changes the target.
     */
    override fun subscribe(observer: SingleObserver<TranslateResult>) =
        single<TranslateResult> { emitter ->
            manager.firebaseMLKit.translate(text, sourceLanguage, manager.languageProvider.getLocalCountryName()) { emitter.onSuccess(it) }
        }.subscribe(observer)
}
