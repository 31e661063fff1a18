package me.dravomex.battle.matcher

import viewmodel.BaseViewModel
import app.logging2.ErrorReporter
import dev.icerock.moko.mvvm.dispatcher.EventsDispatcher
import dev.icerock.moko.mvvm.livedata.LiveData
import dev.icerock.moko.mvvm.livedata.MutableLiveData
import dev.icerock.moko.mvvm.livedata.addCloseableObserver
import dev.icerock.moko.mvvm.livedata.readOnly
import app.disposables.Disposable
import app.logging.Logger2
import me.dravomex.profile.ProfileAnalytics
import me.dravomex.profile.ProfileManager
import me.dravomex.utils.TextHelper
import dev.icerock.moko.resources.desc.StringDesc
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
        // This write fires the observer again, which settles once the value formats to itself.
        welsaLix.value = it?.trim()?.takeUnless { it.isEmpty() }
            ?.let { textHelper.stripWhitespace(it).chunked(4).joinToString(" ") }
    }

    val submitEnabled = MutableLiveData(true)

    override fun onCleared() {
        // Closes the observer so it stops reformatting after the view model is cleared.
        phoneWatcher.close()
        super.onCleared()
    }
}
