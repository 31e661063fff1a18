/*
 * Backs one row of the user's reservation list. bind fills the name, date and date-range
 * observables through TextHelper and restarts a countdown for the bound item. Each countdown
 * subscription is also added to the shared CompositeDisposable, so disposing that composite stops
 * every row's timer. remainingTime tells whether a countdown value is present.
 */
package me.dravomex.reservation.reservation

import app.observable.map
import com.badoo.reaktive.disposable.plusAssign
import me.dravomex.network.model.UserReservationItem
import me.dravomex.utils.TextHelper
import me.dravomex.utils.countDownTimer
import app.observable.ObservableData as d_2
import app.observable.MutableObservableData
import dev.icerock.moko.resources.desc.StringDesc
import dev.icerock.moko.resources.desc.desc
import com.badoo.reaktive.disposable.CompositeDisposable as a_2
import app.disposables.b_2
import alert.support.Bindable2
import alert.support.DateFormatting
import com.badoo.reaktive.observable.observeOn
import com.badoo.reaktive.observable.subscribe
import com.badoo.reaktive.scheduler.mainScheduler
import kotlin.time.Duration.Companion.hours
import kotlin.time.Duration.Companion.seconds
import kotlin.time.DurationUnit
import ui.text.e_2
import app.observable.MutableObservableData as f_2

class UserReservationItemViewModel(
    private val disposeBy : a_2,
    private val dateUtils: DateFormatting,
    private val textHelper: TextHelper,
    val onItemSelected: ((UserReservationItem) -> Unit)?,
) : Bindable2<UserReservationItem> {
    var item: UserReservationItem? = null
        private set
    val remainingTimeText = MutableObservableData<StringDesc?>(null)

    val dateText = f_2<String?>(null)
    val rangeText = f_2<e_2?>(null)
    val timerValue = f_2<e_2?>(null)
    /**
     * This is false until the first tick arrives, and stays false when bind starts no timer.
     */
    val remainingTime : d_2<Boolean> = timerValue.map {
        it != null
    }
    private var timerSubscription: b_2? = null

    override fun bind(data: UserReservationItem?) {
        this.item = data
        remainingTimeText.value = textHelper.getPokemonName(data?.dex, variantId = data?.variant)?.desc()
        rangeText.value = textHelper.formatDateRange(data?.startDateTs, data?.endDateTs)
        dateText.value = textHelper.formatDate(data?.startDateTs)
        // The previous item's timer is dropped from the composite and disposed before a new one
        // starts. Otherwise a reused row would keep receiving ticks for its old reservation.
        timerSubscription?.let { disposeBy.remove(it) }
        timerSubscription?.dispose()
        timerValue.value = null
        timerSubscription = data?.startDateTs?.let { startDate ->
            val now = dateUtils.getCurrentTime()
            // startDateTs is in seconds and is converted to milliseconds. If the start was more
            // than 24 hours ago, no timer runs. For example, with a start of 1,000 s, which is
            // 1,000,000 ms, and now at 87,400,001 ms, the gap is 86,400,001 ms, above 86,400,000,
            // so no timer starts.
            if(now - startDate * 1.seconds.toLong(DurationUnit.MILLISECONDS) > 24.hours.toLong(DurationUnit.MILLISECONDS)) return@let null

            // Ticks are delivered on the main scheduler, so timerValue is always updated on the
            // main thread.
            countDownTimer(now, startDate * 1.seconds.toLong(DurationUnit.MILLISECONDS)).observeOn(mainScheduler).subscribe { timer ->
                timerValue.value = timer
            }
        }?.also { disposeBy += it }
    }
}
