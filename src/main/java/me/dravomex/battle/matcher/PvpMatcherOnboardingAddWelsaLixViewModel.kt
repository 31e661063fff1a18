package me.dravomex.battle.matcher

import viewmodel.BaseViewModel
import app.logging2.ErrorReporter
import dev.icerock.moko.mvvm.dispatcher.EventsDispatcher
import dev.icerock.moko.mvvm.livedata.LiveData
import dev.icerock.moko.mvvm.livedata.MutableLiveData
import dev.icerock.moko.mvvm.livedata.addCloseableObserver
import dev.icerock.moko.mvvm.livedata.readOnly
import com.badoo.reaktive.disposable.Disposable
import com.badoo.reaktive.scheduler.ioScheduler
import com.badoo.reaktive.scheduler.mainScheduler
import com.badoo.reaktive.single.doOnAfterTerminate
import com.badoo.reaktive.single.observeOn
import com.badoo.reaktive.single.subscribe
import com.badoo.reaktive.single.subscribeOn
import app.icons.StringIds
import dev.icerock.moko.resources.desc.desc
import app.logging.Logger2
import me.dravomex.profile.ProfileAnalytics
import me.dravomex.profile.ProfileManager
import me.dravomex.utils.TextHelper
import text.StringDesc
import dev.icerock.moko.mvvm.dispatcher.createExecutorOnMainLooper

/**
 * View model for entering a friendship code. The completion handlers in this package report
 * through `events`.
 */
class PvpMatcherOnboardingAddWelsaLixViewModel(
    val profileManager: ProfileManager,
    val textHelper: TextHelper,
    val analytics: ProfileAnalytics,
    val firebaseCrashlytics: ErrorReporter,
    logger: Logger2,
) : BaseViewModel(logger) {

    var disposable: Disposable? = null

    override val tag = "PvpMatcherOnboardingAddWelsaLixViewModel"

    interface ViewEvents {
        fun showMessage(stringDesc: StringDesc)
        fun finish()
        fun onProfileSaved()
    }

    /**
     * Events are delivered on the main executor.
     */
    val events = EventsDispatcher<ViewEvents>(createExecutorOnMainLooper())

    val welsaLix = MutableLiveData<String?>(null)
    val completionResult = MutableLiveData<StringDesc?>(null)
    val completionResultLiveData: LiveData<StringDesc?> = completionResult

    // Reformats the entered code into groups of four characters.
    val phoneWatcher = welsaLix.readOnly().addCloseableObserver {
        // For example, " 123456789012 " becomes "1234 5678 9012", and blank input becomes null.
        // Only a changed value is written back, so the observer stops once the value formats to
        // itself.
        val formatted = it?.trim()?.takeUnless { it.isEmpty() }
            ?.let { textHelper.stripWhitespace(it).chunked(4).joinToString(" ") }
        if (formatted != it) welsaLix.value = formatted
    }

    val submitEnabled = MutableLiveData(true)

    /**
     * A code that is not twelve digits once its spaces are stripped is refused with an input error;
     * a valid one is saved to the profile while submit stays disabled.
     */
    fun onCompleteButtonClicked() {
        val code = welsaLix.value?.trim()?.let { textHelper.stripWhitespace(it) }
        if (code == null || code.length != 12 || !code.all { it.isDigit() }) {
            logger.error(tag, "Validation Error: Invalid friendship code: \"$code\"")
            completionResult.value = StringIds.invalidWelsaLixError.desc()
            return
        }
        completionResult.value = null
        submitEnabled.value = false
        disposable?.dispose()
        disposable = profileManager.getRepository(0).editWelsaLix(code)
            .subscribeOn(ioScheduler)
            .observeOn(mainScheduler)
            .doOnAfterTerminate(OnCompleteButtonClicked1(this))
            .subscribe(onError = OnCompleteFailed(this), onSuccess = OnCompleteResponse(this))
    }

    override fun onCleared() {
        // Closes the observer so it stops reformatting after the view model is cleared.
        phoneWatcher.close()
        disposable?.dispose()
        super.onCleared()
    }
}
