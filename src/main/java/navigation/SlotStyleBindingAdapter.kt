package navigation

import android.widget.TextView
import androidx.core.content.ContextCompat
import me.dravomex.raid.autojoin.AutoJoinReservationSlotItemViewModel
import me.pokemate.R

/** Text colour of an auto-join slot's labels by slot style (the card is white, or primary when selected). */
object SlotStyleBindingAdapter {

    @JvmStatic
    fun setSlotStyle(view: TextView, style: AutoJoinReservationSlotItemViewModel.SlotStyle) {
        val color = when (style) {
            AutoJoinReservationSlotItemViewModel.SlotStyle.Normal -> R.color.colorShade700
            AutoJoinReservationSlotItemViewModel.SlotStyle.Selected -> R.color.white
        }
        view.setTextColor(ContextCompat.getColor(view.context, color))
    }
}
