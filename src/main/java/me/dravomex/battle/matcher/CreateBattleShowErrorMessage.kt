/*
 * View event that passes SharedStrings.AdUnitFailedToShow to showErrorMessage.
 */
package me.dravomex.battle.matcher

import ads.SharedStrings

internal val CreateBattleShowErrorMessage = fun CreatePvpRoomViewModel.ViewEvents.() {
    showErrorMessage(SharedStrings.AdUnitFailedToShow)
}
