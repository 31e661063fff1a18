/*
 * A view event built from the joined opponent and the room info response; when run, it passes the
 * opponent's id and name and the room id to the view's showErrorDialog.
 */
package me.dravomex.battle.matcher

import me.dravomex.network.model.PvpRoomInfoResponse
import me.dravomex.network.model.PvpUser

class JoinedOpponentEvent constructor(
    private val otherUser: PvpUser,
    private val response: PvpRoomInfoResponse
) : (CreatePvpRoomViewModel.ViewEvents) -> Unit
{
    override fun invoke(viewEvents: CreatePvpRoomViewModel.ViewEvents): Unit
    {
        viewEvents.showErrorDialog(
            opponentId = otherUser.userId,
            opponentName = otherUser.username,
            roomId = response.roomId
        )

        return Unit
    }
}
