package translation.observable

import app.mlkit.IdentifyResult
import com.badoo.reaktive.single.Single
import com.badoo.reaktive.single.SingleObserver
import com.badoo.reaktive.single.single
import me.dravomex.translation.TranslationManager

/** The language of text as ML Kit identifies it, asked anew for each subscriber. */
class IdentifyLanguageSingle(private val manager: TranslationManager, private val text: String) : Single<IdentifyResult> {
    override fun subscribe(observer: SingleObserver<IdentifyResult>) =
        single<IdentifyResult> { emitter -> manager.firebaseMLKit.identifyLanguage(text) { emitter.onSuccess(it) } }.subscribe(observer)
}
