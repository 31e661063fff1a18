// Backend stand-in (tests and the start command): server raid recognition from the OCR text the app sends.
package backend

import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import me.dravomex.network.model.ServerRaidRecognitionResponse
import me.dravomex.raid.recognition.RaidType

private class OcrLine(val text: String, val top: Int)

fun Api.recognitionRoutes() {
    // The timer (h:mm:ss) gives the remaining minutes; the gym name is the topmost text of more than three
    // characters above it; a timer in the lower half of the image is a hatched boss (dex), else an egg (tier).
    on("POST", "raid_room/recognition") {
        me()
        val request = J.parseToJsonElement(raw).jsonObject
        val height = request["image_height"]!!.jsonPrimitive.int
        val lines = request["ocr_result"]!!.jsonObject["blocks"]!!.jsonArray.flatMap { it.jsonObject["lines"]!!.jsonArray }.map {
            val line = it.jsonObject
            OcrLine(line["text"]!!.jsonPrimitive.content, (line["frame"] as JsonObject)["y"]!!.jsonPrimitive.int)
        }
        val timer = lines.firstNotNullOfOrNull { l -> Regex("(\\d):(\\d\\d):\\d\\d").find(l.text)?.let { l to it } }
        val gym = timer?.let { (t, _) -> lines.filter { it.top < t.top && it.text.length > 3 }.minByOrNull { it.top } }
        if (timer == null || gym == null) return@on out(ServerRaidRecognitionResponse(false, "raid not recognised"))
        val (h, m) = timer.second.destructured
        out(ServerRaidRecognitionResponse(true, null, h.toInt() * 60 + m.toInt(), gym.text,
            if (timer.first.top > height / 2) RaidType.DEX else RaidType.TIER))
    }
}
