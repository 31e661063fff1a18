/*
 * Event for a chosen pokemon slot. While the view model runs in the background, it shows a dialog
 * with a single OK button. Otherwise it asks the listener to open the reservation for that pokemon
 * and slot.
 */
package me.dravomex.raid.autojoin

import alert.support.DialogDefinition
import app.icons.StringIds
import dev.icerock.moko.resources.desc.ResourceStringDesc as StringDesc
import app.ui.style.toPrimaryColor
import me.dravomex.extensions.format
import me.dravomex.network.model.ReservationSlotItem
import me.dravomex.network.model.ScheduledPokemonItem

internal class BookNowAction(
    private val viewModel: AutoJoinViewModel,
    private val pokemon: ScheduledPokemonItem,
    private val slot: ReservationSlotItem
) : (AutoJoinViewModel.EventListener) -> Unit {
    override fun invoke(listener: AutoJoinViewModel.EventListener) {
        // isBackground is read when the event runs, not when it is built, so the branch follows
        // the state at dispatch time.
        if (viewModel.isBackground) {
            listener.showDialog(
                DialogDefinition(
                    title = format(StringIds.backgroundBookingTitle, StringDesc(StringIds.toPrimaryColor())),
                    message = format(StringIds.backgroundBookingMessage, StringDesc(StringIds.toPrimaryColor())),
                    positiveButton = StringDesc(StringIds.dialogOk)
                )
            )
        } else {
            listener.openReservation(pokemon, slot)
        }
    }
}
