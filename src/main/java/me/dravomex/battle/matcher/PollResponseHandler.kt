/*
 * Processes a room-info poll result. On success it either reports the started battle and
 * dispatches a joined-opponent event, or schedules the next poll. On failure it flags the error,
 * logs it and shows a dialog without a retry action.
 */
package me.dravomex.battle.matcher

import intervals.levelIntervalText
import intervals.rankIntervalText
import me.dravomex.network.model.PvpRoomInfoResponse
import app.observable.StringResolver
import app.icons.StringIds

class PollResponseHandler constructor(private val model: CreatePvpRoomViewModel) :
    (PvpRoomInfoResponse) -> Unit
{
    override fun invoke(p1: PvpRoomInfoResponse): Unit
    {
        if (p1.success)
        {
            // The first room member who is not the current user
            val joinedOpponent =
                p1.users?.firstOrNull { it.userId != model.authManager.currentUserId() }

            // An opponent is found only when users is non-null and holds someone other than the
            // current user.
            if (joinedOpponent != null)
            {
                model.analytics.tracker.logEvent(
                    "pt_pvp_battle_started",
                    "host_rank" to model.rank.value.value,
                    "league" to model.league.value.analyticsName,
                    "opponent_rank" to model.opponentRankInterval.value.rankIntervalText(),
                    "opponent_level" to model.opponentLevelInterval.value.levelIntervalText(),
                    // Time on screen in seconds
                    "screen_duration" to ((model.clock.currentTimeMillis() - model.startTimeMillis) / 1000).toInt()
                )

                model.eventsDispatcher.dispatchEvent(
                    JoinedOpponentEvent(
                        otherUser = joinedOpponent,
                        response = p1
                    )
                )
            }
            else
            {
                // When the server sends no interval, the next poll waits 3000 ms.
                model.pollIfOpponentJoined(delay = p1.pollingIntervalMs ?: 3000L)
            }
        }
        else
        {
            model.hasError.value = true

            model.logger.error(tag = model.logTag, message = p1.message.toString())

            // Unlike PollErrorHandler, this dialog has no OK action that retries polling.
            model.confirmationDialog.show(
                okText = StringResolver.desc(StringIds.pvpRoomError),
                cancelText = StringResolver.desc(StringIds.pvpRoomErrorButton),
            )
        }

        return Unit
    }
}
