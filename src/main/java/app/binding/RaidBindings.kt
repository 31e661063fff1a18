/*
 * Data Binding adapters that style raid TextViews from layout attributes: one sets the text color
 * from a nullable deactivated flag, the other sets both text color and background from a
 * RoomStateStyle value.
 */
package app.binding

import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.databinding.BindingAdapter
import me.dravomex.raid.active.BrideNorItemViewModel.RoomStateStyle
import me.pokemate.R

object RaidBindings {

    @JvmStatic
    @BindingAdapter("raid_textColor")
    fun bindRaidTextColor(view: TextView, isDeactivated: Boolean?) {
        // Comparing with true treats null the same as false, so a missing value gets the normal
        // content color.
        if (isDeactivated == true) {
            view.setTextColor(ContextCompat.getColor(view.context, R.color.deactivated_75op))
        } else {
            view.setTextColor(ContextCompat.getColor(view.context, R.color.colorTextContent))
        }
    }


    @JvmStatic
    @BindingAdapter("raid_roomState2")
    fun bindRoomStateStyle(view: TextView, roomStateStyle: RoomStateStyle) {
        // Both when expressions cover all four RoomStateStyle constants, so a new constant stops
        // compilation here until both give it a color; Green and Grayscale share white text and
        // differ only in background.
        view.context.apply {
            // text color
            view.setTextColor(
                ContextCompat.getColor(
                    this, when (roomStateStyle) {
                        RoomStateStyle.Green -> R.color.white
                        RoomStateStyle.Normal -> R.color.colorPrimary
                        RoomStateStyle.Error -> R.color.red
                        RoomStateStyle.Grayscale -> R.color.white
                    }
                )
            )
            // background
            view.setBackgroundResource(
                when (roomStateStyle) {
                    RoomStateStyle.Green -> R.color.green
                    RoomStateStyle.Normal -> R.color.colorBackgroundPrimary
                    RoomStateStyle.Error -> R.color.lightRed
                    RoomStateStyle.Grayscale -> R.color.gray
                }
            )
        }
    }
}
