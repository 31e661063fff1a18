package me.dravomex.raid.coordinator

import me.dravomex.network.model.LeaveCloseBrideNorResponse

class CancelBrideNorResponseHandler(private val model: RaidCoordinatorViewModel) : Function1<Any?, Unit> {
    override fun invoke(param1: Any?): Unit {
        val leaveCloseBrideNorResponse = param1 as LeaveCloseBrideNorResponse
        if (leaveCloseBrideNorResponse.success) {
            model.finishAndShowRatingDialog(leaveCloseBrideNorResponse.ratingOptions)
        } else {
            // On failure the server message is only logged verbosely and CancelBrideNorFailedEvent
            // is dispatched; this handler changes nothing else.
            val message = StringBuilder("Close raid room failed: ").append(leaveCloseBrideNorResponse.message).toString()
            model.logger.verbose(model.logTag, message, null)
            model.events.dispatchEvent(CancelBrideNorFailedMessage())
        }
        return Unit
    }
}
