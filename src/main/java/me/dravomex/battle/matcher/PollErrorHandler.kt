/*
 * Handles a failed poll by flagging the error, logging the message and showing a confirmation
 * dialog whose OK action retries polling with the same delay.
 */
package me.dravomex.battle.matcher

import app.observable.StringResolver
import app.icons.StringIds

class PollErrorHandler constructor(
    private val model: CreatePvpRoomViewModel,
    private val delay: Long,
) : (Throwable) -> Unit
{
    override fun invoke(p1: Throwable): Unit
    {
        model.hasError.value = true

        // A null message is logged as the text "null".
        model.logger.error(tag = model.logTag, message = p1.message.toString())

        model.confirmationDialog.show(
            okText = StringResolver.desc(StringIds.pvpRoomError),
            cancelText = StringResolver.desc(StringIds.pvpRoomErrorButton),
            okAction = PollRetryAction(model = model, delay = delay)
        )

        return Unit
    }
}
