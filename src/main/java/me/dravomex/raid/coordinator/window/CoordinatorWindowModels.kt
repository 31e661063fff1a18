package me.dravomex.raid.coordinator.window

import me.dravomex.conversation.ConversationModule
import me.dravomex.conversation.bridenor.BrideNorModule
import me.dravomex.raid.RaidModule

// The view models as the coordinator's room window creates them, under its argument names (in
// their own package: the coordinator's room chat names the same calls otherwise).

/** The room's view model (room id, invite link, first-time hint, translate hint, in that order). */
fun ConversationModule.createBrideNorViewModel(brideNorId: Int, launchPokemonGo: Boolean, finishEvents: Boolean, showQrCodeDialog: Boolean) =
    BrideNorModule.createBrideNorViewModel(brideNorId, launchPokemonGo, finishEvents, showQrCodeDialog)

/**
 * The coordinator's view model (room id, back hint, split layout, in that order). The window asks
 * for [finishEvents]: the side menu's info and members come as events (windows), not as panes.
 */
fun RaidModule.createRaidCoordinatorViewModel(brideNorId: Int, launchPokemonGo: Boolean, finishEvents: Boolean) =
    createRaidCoordinatorViewModel(brideNorId, launchPokemonGo, finishEvents)
