package me.dravomex.elite.info

import me.dravomex.network.model.GymLocation

/** Join button while signed out: the sign-in screen. */
object OnJoinButtonClicked1 : (TorbeTecViewModel.GymEvents) -> Unit {
    override fun invoke(events: TorbeTecViewModel.GymEvents) = events.showSignIn()
}

/** Join button while signed in: the join confirmation, whose Join runs onJoinConfirmed. */
object OnJoinButtonClicked2 : (TorbeTecViewModel.GymEvents) -> Unit {
    override fun invoke(events: TorbeTecViewModel.GymEvents) = events.displayJoinConfirmationDialog()
}

class OnDirectionActionClicked1(private val location: GymLocation) : (TorbeTecViewModel.GymEvents) -> Unit {
    override fun invoke(events: TorbeTecViewModel.GymEvents) = events.openDirections(location.latitude, location.longitude)
}

class OnMapActionClicked1(private val location: GymLocation) : (TorbeTecViewModel.GymEvents) -> Unit {
    override fun invoke(events: TorbeTecViewModel.GymEvents) = events.openMap(location.latitude, location.longitude)
}
