package me.dravomex.reservation.reservation

import dev.icerock.moko.mvvm.livedata.map
import i0.f
import me.dravomex.network.model.UserReservationItem
import me.dravomex.utils.TextHelper
import me.dravomex.utils.countDownTimer
import app.observable.d_2
import app.observable.f_2
import app.ads.a
import ui.text.e_2
import app.disposables.a_2
import app.disposables.b_2
import alert.support.Bindable
import alert.support.DateFormatting
import u0.a
import kotlin.time.Duration.Companion.hours
import kotlin.time.Duration.Companion.seconds
import kotlin.time.DurationUnit

/**
 * Binds one reservation row. Countdown subscriptions are also handed to disposeBy.
 */
class UserReservationItemViewModel(
    private val disposeBy : a_2,
    private val dateUtils: DateFormatting,
    private val textHelper: TextHelper,
    private val onItemSelected: ((UserReservationItem) -> Unit)?,
) : Bindable<UserReservationItem?> {
    private var item: UserReservationItem? = null
    val remainingTimeText = f_2<e_2?>(null)

    val dateText = f_2<String?>(null)
    val rangeText = f_2<e_2?>(null)
    val timerValue = f_2<e_2?>(null)
    /**
     * True once the countdown has produced a value.
     */
    val remainingTime : d_2<Boolean> = timerValue.map {
        it != null
    }
    private var timerSubscription: b_2? = null

    override fun bind(data: UserReservationItem?) {
        this.item = data
        remainingTimeText.value = textHelper.getPokemonName(data?.dex, variantId = data?.variant)
        rangeText.value = textHelper.formatDateRange(data?.startDateTs, data?.endDateTs)
        dateText.value = textHelper.formatDate(data?.startDateTs)
        // Stops the previously bound item's countdown, so a reused row stops receiving its ticks.
        timerSubscription?.dispose()
        timerSubscription = data?.startDateTs?.let { startDate ->
            val now = dateUtils.getCurrentTime()
            // Returning null leaves no subscription for this item.
            if(now - startDate > 24.hours.toLong(DurationUnit.MILLISECONDS)) return@let null

            // startDateTs is taken as seconds here, e.g. 1_000 becomes 1_000_000 ms.
            a(countDownTimer(now, startDate * 1.seconds.toLong(DurationUnit.MILLISECONDS))).a { timer ->
                timerValue.value = timer
            }
        }?.also { disposeBy.f(it) }
    }
}
