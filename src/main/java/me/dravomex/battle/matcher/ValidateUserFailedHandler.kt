/*
 * Turns any validation error into the validation-failed view event; the throwable itself is not
 * used.
 */
package me.dravomex.battle.matcher

class ValidateUserFailedHandler constructor(private val model: CreatePvpRoomViewModel) :
    (Throwable) -> Unit
{
    override fun invoke(p1: Throwable): Unit
    {
        model.eventsDispatcher.dispatchEvent(ValidateUserFailedEvent)

        return Unit
    }
}
