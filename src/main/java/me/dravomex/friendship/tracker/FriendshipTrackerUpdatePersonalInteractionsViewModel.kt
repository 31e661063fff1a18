/*
 * Drives a dialog for choosing a number of days for one tracker entry. selectedDays and inProgress
 * are the shared state, and the public button, dialog and text values are derived from them and
 * follow their changes. onDoneButtonClicked hands the chosen count to onConfirmDays and finishes
 * through eventsDispatcher only once that call invokes its callback. Cancel and the day selector
 * finish directly.
 */
package me.dravomex.friendship.tracker

import app.icons.PluralIds
import app.icons.StringIds
import app.logging.Logger2
import app.observable.StringResolver
import dev.icerock.moko.mvvm.dispatcher.EventsDispatcher
import dev.icerock.moko.mvvm.dispatcher.createExecutorOnMainLooper
import dev.icerock.moko.mvvm.livedata.LiveData
import dev.icerock.moko.mvvm.livedata.MutableLiveData
import dev.icerock.moko.mvvm.livedata.map
import dev.icerock.moko.mvvm.livedata.mergeWith
import me.dravomex.extensions.isNotNull as ifNotNull
import me.dravomex.network.model.FriendshipTrackerInfo
import dev.icerock.moko.resources.format
import dev.icerock.moko.resources.desc.StringDesc
import viewmodel.BaseViewModel

public class FriendshipTrackerUpdatePersonalInteractionsViewModel(
    days: Int?,
    @JvmField val trackerInfo: FriendshipTrackerInfo,
    private val onDaysConfirmed: (FriendshipTrackerInfo, Int) -> Unit,
    @JvmField val onConfirmDays: (FriendshipTrackerInfo, Int, () -> Unit) -> Unit,
    logger: Logger2
) : BaseViewModel(logger) {

    override val tag: String = "FriendshipTrackerUpdatePersonalInteractionsVM"

    public val eventsDispatcher: EventsDispatcher<EventsListener> = EventsDispatcher(createExecutorOnMainLooper())

    @JvmField internal val selectedDays: MutableLiveData<Int?> = MutableLiveData(days)
    @JvmField internal val inProgress: MutableLiveData<Boolean> = MutableLiveData(false)

    /**
     * True only with a count chosen and no confirmation running: days 7 with inProgress false
     * gives true, and the click that sets inProgress turns it false.
     */
    public val doneButtonEnabled: LiveData<Boolean> = selectedDays.mergeWith(inProgress) { days, disableButton ->
        days != null && !disableButton
    }

    public val daysSelected: LiveData<Boolean> = selectedDays.ifNotNull()
    public val displayNotSelectedDialog: LiveData<Boolean> = daysSelected.map { !it }

    public val selectDaysText: LiveData<StringDesc> = selectedDays.map { days ->
        days?.let {
            // The first argument picks the plural form and the second fills its placeholder, so 3
            // yields the three-day wording; a null count shows the selectDays string instead.
            PluralIds.numberDays.format(it, it)
        } ?: StringResolver.resource(StringIds.selectDays)
    }

    public fun onCancelClicked() {
        eventsDispatcher.dispatchEvent { finish() }
    }

    public fun onDaySelectorClicked() {
        eventsDispatcher.dispatchEvent { finish() }
    }

    public fun onDoneButtonClicked() {
        selectedDays.value?.let { days ->
            if (inProgress.value) return
            inProgress.value = true
            // The screen closes once the confirmation has been handled
            onConfirmDays(trackerInfo, days) {
                eventsDispatcher.dispatchEvent { finish() }
            }
        }
    }

    interface EventsListener {
        fun finish()
    }
}
