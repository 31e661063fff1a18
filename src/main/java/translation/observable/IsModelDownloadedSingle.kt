/*
 * Each subscription makes a new Reaktive single that asks ML Kit, through the manager, whether the
 * model is present and emits the callback's answer as success. Nothing here emits an error.
 */
package translation.observable

import com.badoo.reaktive.single.Single
import com.badoo.reaktive.single.SingleObserver
import com.badoo.reaktive.single.single
import me.dravomex.translation.TranslationManager

/** Whether the translation model for language is on the device. */
class IsModelDownloadedSingle(private val manager: TranslationManager, private val language: String) : Single<Boolean> {
    override fun subscribe(observer: SingleObserver<Boolean>) =
        single<Boolean> { emitter -> manager.firebaseMLKit.checkModelDownloaded(language) { emitter.onSuccess(it) } }.subscribe(observer)
}
