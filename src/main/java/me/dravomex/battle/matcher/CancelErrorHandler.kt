/*
 * Builds the failure callback for a cancel request. It logs the error's category together with the
 * cancel info, then dispatches CancelErrorShowRankPicker.
 */
package me.dravomex.battle.matcher

import errors.errorCategory
import me.dravomex.battle.BattleAnalytics

internal fun CancelErrorHandler(
    viewModel: CreatePvpRoomViewModel,
    cancelInfoAtom: BattleAnalytics.CancelPvpRoomInfoAtom,
) = fun(it: Throwable) = with(viewModel) {
    analytics.logCancelFailed(cancelInfoAtom, it.errorCategory)
    eventsDispatcher.dispatchEvent(CancelErrorShowRankPicker)
}
