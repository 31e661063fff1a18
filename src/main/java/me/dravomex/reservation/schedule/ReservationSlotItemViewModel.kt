/*
 * Turns one reservation slot into display values for a list row. Each call to bind overwrites
 * every field from the given slot, or resets them when it is null. Start and end times become a
 * single time-range text. The reserved and available flags set both the status text and the row
 * style. The status text also decides whether the row shows its status or its coin cost.
 */
package me.dravomex.reservation.schedule

import alert.support.Bindable2
import alert.support.DateFormatting
import dev.icerock.moko.mvvm.livedata.LiveData
import dev.icerock.moko.mvvm.livedata.MutableLiveData
import dev.icerock.moko.mvvm.livedata.map
import dev.icerock.moko.resources.desc.StringDesc
import dev.icerock.moko.resources.desc.desc
import me.dravomex.extensions.format
import me.dravomex.network.model.ReservationSlotItem
import app.icons.StringIds

class ReservationSlotItemViewModel(
    val dateUtils: DateFormatting,
    val onItemClick: (ReservationSlotItem) -> Unit
) : Bindable2<Any> {

    var selectedItem: ReservationSlotItem? =null
    val timeRange = MutableLiveData<StringDesc?>(null)

    val statusText = MutableLiveData<StringDesc?>(null)

    val displayState: LiveData<Boolean> =
        statusText.map { it != null }

    val coinLabel = MutableLiveData<StringDesc?>(null)

    val displayCoinAmount: LiveData<Boolean> =
        displayState.map { !it }

    val slotStyle = MutableLiveData(SlotStyle.Normal)

    override fun bind(item: Any?) {

        // A null item is allowed and clears every field, but a non-null item of another type
        // throws ClassCastException.
        val slot = item as ReservationSlotItem?
        selectedItem = slot

        // Timestamps come in seconds
        val startTime = slot?.startDateTs
            ?.toLong()
            ?.let { dateUtils.formatTime(it * 1000) }

        val endTime = slot?.endDateTs
            ?.toLong()
            ?.let { dateUtils.formatTime(it * 1000) }

        // With both times, the range format gets both of them. With only one time, that time is
        // shown alone. With neither, the range is cleared.
        timeRange.value = when {

            startTime != null && endTime != null -> format(
                StringIds.timeRangeFormat, startTime, endTime
            )

            startTime != null -> startTime.desc()

            endTime != null -> endTime.desc()

            else -> null
        }

        // A null slot or a null flag counts as not reserved.
        val isReserved = slot?.isReserved == true

        // Reserved is checked first, so a reserved slot shows the reserved text even when it is
        // also marked available. A null or false isAvailable shows the unavailable text.
        statusText.value = when {

            isReserved -> StringIds.reservedStatus.desc()

            slot?.isAvailable != true -> StringIds.unavailableStatus.desc()

            else -> null
        }

        // Normal only when the slot is not reserved and isAvailable is exactly true. This gives
        // the same split as statusText being null.
        slotStyle.value = when {

            isReserved -> SlotStyle.Deactivated

            slot?.isAvailable == true -> SlotStyle.Normal

            else -> SlotStyle.Deactivated
        }

        // A null cost clears the label instead of keeping the previous slot's value.
        coinLabel.value = slot?.cost?.let { format(StringIds.coinAmountFormat, it) }
    }

    enum class SlotStyle {
        Deactivated, Normal, Selected
    }
}
