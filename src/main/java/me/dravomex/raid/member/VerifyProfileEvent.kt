package me.dravomex.raid.member

/**
 * Holds no state; it only asks the screen to open profile verification.
 */
object VerifyProfileEvent : (BrideNorMembersViewModel.RoomEvents) -> Unit {
    override fun invoke(events: BrideNorMembersViewModel.RoomEvents) = events.openProfileVerification()
}

/** The verify-profile event under the name the members window dispatches it by. */
val VerifyProfileButtonClicked: (BrideNorMembersViewModel.RoomEvents) -> Unit = VerifyProfileEvent
