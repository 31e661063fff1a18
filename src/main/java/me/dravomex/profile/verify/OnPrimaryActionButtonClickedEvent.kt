/*
 * Event that hands a primary action button click to the view's performPrimaryAction.
 */
package me.dravomex.profile.verify

internal class OnPrimaryActionButtonClickedEvent : (ProfileVerificationViewModel.ViewEvents) -> Unit {
    override fun invoke(events: ProfileVerificationViewModel.ViewEvents) = events.performPrimaryAction()
}
