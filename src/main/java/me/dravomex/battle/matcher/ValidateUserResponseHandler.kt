/*
 * Applies the create-room validation result to the view model. A success without a config ends in
 * the rank-picker event; otherwise the verification flag, the config and any room to notify about
 * are stored.
 */
package me.dravomex.battle.matcher

import me.dravomex.network.model.ValidateCreatePvpRoomResponse

class ValidateUserResponseHandler constructor(private val model: CreatePvpRoomViewModel) :
    (ValidateCreatePvpRoomResponse) -> Unit
{
    override fun invoke(p1: ValidateCreatePvpRoomResponse): Unit
    {
        if (p1.isSuccess && p1.config == null)
        {
            model.eventsDispatcher.dispatchEvent(ValidateUserResponseEvent)
        }
        else
        {
            model.isInitialized = p1.isVerified

            model.roomConfig = p1.config

            val roomId: String? = p1.roomId

            val resultCode: Int? = p1.resultCode

            // The room id is kept only for result code 2 with a non-blank id; code 2 with a blank
            // id gives null.
            model.roomId.value = if (resultCode == RESULT_CODE_NOTIFY && !roomId.isNullOrBlank())
                roomId
            else
                null
        }

        return Unit
    }
}

private const val RESULT_CODE_NOTIFY = 2
