/*
 * Data-binding adapters that colour TextViews in the reservation calendar: one picks a text colour
 * from a slot style's ordinal, the other switches a date label between the primary and the
 * deactivated colour depending on a nullable highlight flag.
 */
package reservation.ui

import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.databinding.BindingAdapter
import kotlin.NoWhenBranchMatchedException
import me.dravomex.reservation.schedule.ReservationSlotItemViewModel
import me.pokemate.R

object CalendarBindingAdapters {

    @JvmStatic
    @BindingAdapter("calendar_slotStyleTextColor")
    fun setSlotStyleTextColor(view: TextView, style: ReservationSlotItemViewModel.SlotStyle) {
        // Text colour follows the declaration order of the slot styles
        val color = when (style.ordinal) {
            0 -> R.color.colorShade600
            1 -> R.color.colorShade700
            2 -> R.color.white
            else -> throw NoWhenBranchMatchedException()
        }
        view.setTextColor(ContextCompat.getColor(view.context, color))
    }

    @JvmStatic
    @BindingAdapter("calendar_highlightCalendarDate")
    fun setHighlightCalendarDate(view: TextView, highlight: Boolean?) {
        // A null highlight counts as false, so the label shows the deactivated colour until
        // binding supplies true.
        if (highlight == true) {
            view.setTextColor(ContextCompat.getColor(view.context, R.color.colorPrimary))
        } else {
            view.setTextColor(ContextCompat.getColor(view.context, R.color.deactivated))
        }
    }
}
