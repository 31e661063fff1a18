/*
 * Turns one BountyInformation into observable row fields through bind, which can run again on the
 * same instance for another bounty. It compares the bounty's start and end seconds with the
 * current time to pick one of three states (expired, active or upcoming), each with its own status
 * color.
 */
package me.dravomex.raid.bounty

import alert.support.Bindable2
import alert.support.DateFormatting
import alert.support.StringResourceMapper
import app.icons.StringIds
import app.observable.MutableObservableData
import dev.icerock.moko.resources.desc.StringDesc
import me.dravomex.extensions.format
import me.dravomex.utils.TextHelper

/**
 * One bounty row: the pokemon, the coins it pays, its dates and whether it runs or is over.
 */
class BountyItemViewModel(
    private val dateFormatter: DateFormatting,
    private val textHelper: TextHelper,
    private val imageHelper: StringResourceMapper,
) : Bindable2<BountyInformation> {

    val title = MutableObservableData<StringDesc?>(null)
    val subtitle = MutableObservableData<StringDesc?>(null)
    val iconResId = MutableObservableData<Int?>(null)
    val isActive = MutableObservableData(false)
    val isExpired = MutableObservableData(false)
    val mutableDateRange = MutableObservableData<String?>(null)
    val mutableStatusColor = MutableObservableData<String?>(null)

    override fun bind(item: BountyInformation?) {
        // A null item returns before any field is written, so the row keeps the values of its
        // previous bind.
        if (item == null) return
        // The clock is divided by 1000 so it compares in seconds with the bounty timestamps, which
        // the date range multiplies back by 1000 for formatting.
        val now = dateFormatter.getCurrentTime() / 1000
        val start = item.bountyStartDateTimestampSeconds
        val end = item.bountyEndDateTimestampSeconds
        val expired = end != null && end <= now
        // With start 100 and end 200, now 150 is active, now 200 is expired because the end is
        // inclusive, and now 50 is neither and gets the upcoming color; a missing start counts as
        // already started.
        val active = !expired && (start == null || start <= now)
        // The row shows the pokemon large and the coins it pays as its status line.
        subtitle.value = textHelper.getPokemonLabel(item.dex, item.eventId, item.variantId)
        title.value = item.bountyAmount?.let { format(StringIds.coinAmountFormat, it) }
        iconResId.value = imageHelper.raidTierTitle(item.tier)
        isActive.value = active
        isExpired.value = expired
        // Missing dates are dropped, so a single date shows without the separator and no dates
        // give an empty string.
        mutableDateRange.value = listOfNotNull(start, end).joinToString(" - ") { dateFormatter.formatDateTime(it * 1000) }
        mutableStatusColor.value = when {
            expired -> EXPIRED_COLOR
            active -> ACTIVE_COLOR
            else -> UPCOMING_COLOR
        }
    }

    private companion object {
        const val ACTIVE_COLOR = "#2E7D32"
        const val UPCOMING_COLOR = "#F9A825"
        const val EXPIRED_COLOR = "#9E9E9E"
    }
}
