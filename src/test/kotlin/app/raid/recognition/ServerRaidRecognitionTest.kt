/*
 * Decodes sample server JSON into ServerRaidRecognitionResponse and checks what
 * ServerResponseMapper makes of it. A successful reply with a gym name and minutes maps to a
 * Success, which must survive a Parcel round trip. A reply that fails or lacks the gym name or the
 * minutes maps to Failed.
 */
package app.raid.recognition

import android.os.Parcel
import kotlinx.serialization.json.Json
import me.dravomex.network.model.ServerRaidRecognitionResponse
import me.dravomex.raid.recognition.RaidType
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ServerRaidRecognitionTest {
    /**
     * ServerResponseMapper is called with the decoded response and gives the RecognitionResult.
     */
    private fun recognise(json: String) =
        ServerResponseMapper(Json.decodeFromString(ServerRaidRecognitionResponse.serializer(), json))

    @Test
    fun serverReplyBecomesTheRaidAndSurvivesParcelling() {
        val result = recognise("""{"success":true,"gym_name":"Old Fountain","remaining_minutes":37,"raid_type":"tier"}""")
        assertEquals(RecognitionResult.Success("Old Fountain", 37, null, null, null, null, RaidType.TIER), result)

        val parcel = Parcel.obtain()
        (result as RecognitionResult.Success).writeToParcel(parcel, 0)
        // Rewinds to the start so createFromParcel reads what writeToParcel wrote.
        parcel.setDataPosition(0)
        assertEquals(result, RecognitionResult.Success.CREATOR.createFromParcel(parcel))
    }

    @Test
    fun incompleteOrUnsuccessfulRepliesFail() {
        // success false fails even when every other field is present.
        assertEquals(RecognitionResult.Failed, recognise("""{"success":false,"gym_name":"G","remaining_minutes":5,"raid_type":"dex"}"""))
        // remaining_minutes is missing.
        assertEquals(RecognitionResult.Failed, recognise("""{"success":true,"gym_name":"G","raid_type":"dex"}"""))
        // gym_name is missing.
        assertEquals(RecognitionResult.Failed, recognise("""{"success":true,"remaining_minutes":5,"raid_type":"dex"}"""))
        // "{}" decodes without error, so every field of the response has a default.
        assertEquals(RecognitionResult.Failed, recognise("{}"))
    }

}
