package me.dravomex.conversation.directmessage

/**
 * The event the PvP opponent header's launch button dispatches (ConversationViewModel's
 * onLaunchPokemonGoButtonClicked, inlined by the binding): the screen launches the game.
 */
object ConversationViewModelOnLaunchPokemonGoButtonClicked1 : (ConversationViewModel.ViewEvents) -> Unit {
    override fun invoke(events: ConversationViewModel.ViewEvents) = events.launchPokemonGo()
}
