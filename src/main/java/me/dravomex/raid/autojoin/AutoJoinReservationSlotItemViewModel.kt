/*
 * Turns one reservation slot item into observable display values: bind stores the item, then fills
 * the title, the cost text and a formatted date-and-time range, setting each to null or false when
 * the item is null.
 */
package me.dravomex.raid.autojoin

import dev.icerock.moko.resources.desc.StringDesc
import me.dravomex.extensions.format
import me.dravomex.network.model.AutoJoinReservationSlotItem
import me.dravomex.utils.TextHelper
import app.observable.MutableObservableData as f_2
import app.icons.StringIds
import alert.support.Bindable2
import alert.support.DateFormatting

class AutoJoinReservationSlotItemViewModel(
    val onItemClick: (AutoJoinReservationSlotItem) -> Unit,
    val textHelper: TextHelper,
    val dateUtils: DateFormatting
) : Bindable2<AutoJoinReservationSlotItem> {

    var item: AutoJoinReservationSlotItem? = null

    val title = f_2<StringDesc?>(null)
    val icon = f_2<StringDesc?>(null)
    val timeRange = f_2<StringDesc?>(null)
    val hasItem = f_2(false)
    /**
     * Starts as Normal, and bind leaves it unchanged.
     */
    val style = f_2(SlotStyle.Normal)

    /**
     * Each call overwrites every other observable, so rebinding with a new item or null leaves no
     * stale text.
     */
    override fun bind(item: AutoJoinReservationSlotItem?) {
        this.item = item
        hasItem.setValue(item != null)
        title.setValue(textHelper.getEventTag(this.item?.dex, this.item?.variant))
        icon.setValue(item?.let { StringIds.costFormat.format(it.cost) })
        // Item timestamps are in seconds
        val startTime = item?.startDateTs?.let { dateUtils.formatTime(it.toLong() * 1000) }
        val endTime = item?.endDateTs?.let { dateUtils.formatTime(it.toLong() * 1000) }
        // Only the start timestamp gives the date, so a slot from 23:00 to 01:00 shows just the
        // start day.
        val startDate = item?.startDateTs?.let { dateUtils.formatWithPattern(it.toLong() * 1000, "d MMM") }
        // Shown only when the date and both times are known
        timeRange.setValue(
            if (startTime != null && endTime != null && startDate != null) {
                StringIds.dateTimeRangeFormat.format(startDate, startTime, endTime)
            } else {
                null
            }
        )
    }

    enum class SlotStyle {
        Normal,
        Selected
    }
}
