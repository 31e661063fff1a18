/*
 * Backs the user report screen, where the user picks one of five fixed reasons, may type free
 * text, and then confirms. Picking a reason stores it, clears the free text, sets whether text is
 * required, and enables submitting. Confirming checks the choice and the text, then sends the
 * report through the profile repository. The result goes to the failure or response handler, and
 * those handlers reach the view only through the events dispatcher.
 */
package me.dravomex.profile.report

import report.UserReportAnalytics
import androidx.lifecycle.MutableLiveData
import dev.icerock.moko.mvvm.dispatcher.EventsDispatcher
import dev.icerock.moko.mvvm.dispatcher.createExecutorOnMainLooper
import androidx.lifecycle.MediatorLiveData
import app.logging.Logger2
import me.dravomex.extensions.format
import me.dravomex.network.model.UserReportListOption
import me.dravomex.profile.ProfileManager
import app.observable.MutableObservableData
import app.observable.ObservableData
import dev.icerock.moko.resources.desc.desc
import app.icons.StringIds
import text.DisplayText
import viewmodel.BaseViewModel
import me.dravomex.extensions.singleSubscribeComputationObserveMain
import com.badoo.reaktive.single.subscribe

class UserReportViewModel(
    val reportInfo: UserReportInfo,
    val reporter: UserReportAnalytics,
    private val profileManager: ProfileManager,
    logger: Logger2,
) : BaseViewModel(logger) {

    override val tag = "UserReportViewModel"

    /**
     * The dispatcher runs each event on the main looper's executor, so the handlers' view calls
     * run there.
     */
    internal val events = EventsDispatcher<ViewEvents>(createExecutorOnMainLooper())

    private val selectedOption: MutableObservableData<UserReportListOption?> = MutableObservableData(null)

    /**
     * Only the last option sets showsFreeText, so it is the only one that requires a comment and
     * sends it.
     */
    @JvmField val reportOptions = listOf(
        UserReportListOption(1, StringIds.reportOption1.desc()),
        UserReportListOption(2, StringIds.reportOption2.desc()),
        UserReportListOption(3, StringIds.reportOption3.desc()),
        UserReportListOption(4, StringIds.reportOption4.desc()),
        UserReportListOption(5, StringIds.reportOption5.desc(), showsFreeText = true)
    )

    /**
     * The field starts as null, so confirming the free-text option before anything is typed is
     * rejected.
     */
    val freeTextField = MediatorLiveData<String?>(null).apply {
        // Clear free text on option change
        addSource(selectedOption.liveData) { value = null }
    }
    val freeTextRequired = MutableObservableData(false)

    val submitted = MutableObservableData(false)
    val submittedView: ObservableData<Boolean> = submitted

    /**
     * A null username is formatted as an empty string.
     */
    val title = StringIds.reportTitle.format(reportInfo.reportedUsername ?: "")

    fun selectOption(option: UserReportListOption) {
        (selectedOption.liveData as MutableLiveData<UserReportListOption?>).value = option
        freeTextRequired.value = option.showsFreeText
        // Any selection enables submitting again, including after an earlier failed attempt.
        submitted.value = true
    }

    /**
     * Sends the report for the selected option; the comment goes along only when the option asks
     * for one. Submitting stays off until a failure handler turns it back on.
     */
    fun onReportConfirmed() {
        val option = selectedOption.value
        if (option == null) {
            events.dispatchEvent(OnReportConfirmed1)
            return
        }
        // For example, the fifth option with null or empty text stops here, while the first four
        // options never check the text.
        if (option.showsFreeText && freeTextField.value.isNullOrEmpty()) {
            events.dispatchEvent(OnReportConfirmed2)
            return
        }
        // Submitting is switched off before the request is sent. Only the failure paths turn it
        // back on; success leaves it off while the view is told to finish.
        submitted.value = false
        // Options without free text send a null comment.
        val comment = if (option.showsFreeText) freeTextField.value else null
        // The option's order is passed to reportUser as the report type, and both handlers get the
        // same order for analytics.
        profileManager.getRepository(0)
            .reportUser(reportInfo.reportSource, option.order, reportInfo.reportedUserId, reportInfo.objectId, comment)
            .singleSubscribeComputationObserveMain()
            .subscribe(onError = OnReportConfirmed4(this, option.order), onSuccess = OnReportConfirmed5(this, option.order))
    }

    /**
     * These are the callbacks the view implements. The handlers call them only through
     * events.dispatchEvent.
     */
    interface ViewEvents {

        fun handleEvent(message: DisplayText)

        fun finish()
    }
}
