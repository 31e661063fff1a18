/*
 * Cancels the model's current PvP room when invoked: it snapshots the room's analytics details,
 * stops whatever request the model is running, and sends the cancel request, whose outcome goes to
 * the error and response handlers on the main scheduler.
 */
package me.dravomex.battle.matcher

import app.model3.analyticIdFormatted as levelIntervalText
import me.dravomex.battle.cancelPvpRoom
import com.badoo.reaktive.single.observeOn
import com.badoo.reaktive.scheduler.mainScheduler
import me.dravomex.battle.BattleAnalytics
import com.badoo.reaktive.single.subscribe
import app.model3.analyticIdFormatted as rankIntervalText

class CancelPvpRoomClickedAction(val model: CreatePvpRoomViewModel) : () -> Unit {
    override fun invoke() {
        // Built before anything is disposed, from the current selections; duration is whole
        // seconds since startTimeMillis, truncated, so 125400 ms elapsed gives 125.
        val cancelRoomInfoAtom = BattleAnalytics.CancelPvpRoomInfoAtom(
            hostRank = model.rank.value.value,
            league = model.league.value.analyticsName,
            opponentRankInterval = model.opponentRankInterval.value.rankIntervalText(),
            opponentLevelInterval = model.opponentLevelInterval.value.levelIntervalText(),
            duration = ((model.clock.getCurrentTime() - model.startTimeMillis) / 1000).toInt()
        )

        // Create, poll and cancel share pollDisposable, so the running one stops first; with no
        // room id nothing replaces it and no cancel is sent.
        model.pollDisposable?.dispose()
        model.pollDisposable = model.roomId.value?.let {
            model.battleManager.repository.cancelPvpRoom(it)
                .observeOn(mainScheduler)
                .subscribe(
                    onError = CancelErrorHandler(model, cancelRoomInfoAtom),
                    onSuccess = CancelResponseHandler(model, cancelRoomInfoAtom)
                )
        }
    }
}
