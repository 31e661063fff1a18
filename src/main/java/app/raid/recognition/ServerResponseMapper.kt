package app.raid.recognition

import me.dravomex.network.model.ServerRaidRecognitionResponse

/**
 * Maps the server's [ServerRaidRecognitionResponse] to a [RecognitionResult].
 *
 * A successful response with gym name, raid type and remaining minutes maps to
 * [RecognitionResult.Success]; everything else maps to [RecognitionResult.Failed].
 */
internal object ServerResponseMapper : (ServerRaidRecognitionResponse) -> RecognitionResult {

    override fun invoke(response: ServerRaidRecognitionResponse): RecognitionResult {
        // success alone is not enough. Gym name, raid type and remaining minutes must all be
        // non-null.
        if (response.isSuccess) {
            val gymName = response.gymName
            if (gymName != null && response.raidType != null) {
                val remainingMinutes = response.remainingMinutes
                if (remainingMinutes != null) {
                    // Only gym name, remaining minutes and raid type come from the server. The
                    // other four arguments are always null.
                    return RecognitionResult.Success(gymName, remainingMinutes, null, null, null, null, response.raidType)
                }
            }
        }
        return RecognitionResult.Failed
    }
}
