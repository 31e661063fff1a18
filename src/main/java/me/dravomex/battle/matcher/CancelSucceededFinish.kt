/*
 * View event for a successful cancel: it calls finish().
 */
package me.dravomex.battle.matcher

internal val CancelSucceededFinish = fun CreatePvpRoomViewModel.ViewEvents.() {
    finish()
}
