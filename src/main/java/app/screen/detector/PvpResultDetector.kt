/*
 * Detects the PvP result screen: recognized elements in the vertical middle band of the root
 * header are joined into one string and compared with the localized win and lose texts. This gives
 * a Won or Lost PvpResultScreen, or null when nothing is in the band or neither text scores above
 * 0.8.
 */
package app.screen.detector

import alert.support.CountryProvider
import me.dravomex.metadata.LocalizedResource
import me.dravomex.metadata.getLocalizedValue
import me.dravomex.network.model.PvpResult
import app.recognition.RecognitionResult
import recognition.itemHeader
import recognition.itemName
import recognition.rootHeader
import recognition.similarityScore

class PvpResultDetector(val screen: CountryProvider) : ScreenParser<ScreenState>() {
    override fun parse(result: RecognitionResult): ScreenState? {
        return result.elements.filter {
            // The band is exclusive: for a height of 800, only tops strictly between 300 and 500
            // qualify.
            it.itemHeader.top > (result.rootHeader.height * 3 / 8.0)
                    && it.itemHeader.top < (result.rootHeader.height * 5 / 8.0)
        }.ifEmpty { null }?.let { markResult ->
            val text = markResult.map {
                it.itemName
            }.reduce { s1, s2 ->
                "$s1 $s2"
            }
            when {
                // Win is tested first, so text that matches both yields Won.
                similarityScore(text, winText.getLocalizedValue(screen.getLocalCountryName())) > 0.8 -> {
                    ScreenState.PvpResultScreen(PvpResult.Won)
                }
                similarityScore(text, loseText.getLocalizedValue(screen.getLocalCountryName())) > 0.8 -> {
                    ScreenState.PvpResultScreen(PvpResult.Lost)
                }
                else -> {
                    null
                }
            }
        }
    }


    companion object {
        val winText = LocalizedResource("YOU WIN!", "DU HAST GEWONNEN!", "獲勝！",
            "¡HAS GANADO!", "GAGNÉ!", "VOCÊ VENCEU!", "WIN!",
            "Hai vinto!",  "YOU WIN!", "คุณชนะแล\uf70bว!", "ПОБЕДА!", "KAZANDIN!", "KAMU MENANG!")
        val loseText = LocalizedResource("GOOD EFFORT!", "GUT GEKÄMPFT!", "辛苦了！",
            "¡BUEN INTENTO!", "BEL EFFORT!", "ÓTIMA TENTATIVA!", "NICE TRY!",
            "Peccato!",  "NICE TRY!", "พยายามได\uf70bดีมาก!", "ХОРОШАЯ ПОПЫТКА!", "İYİ İŞ ÇIKARDINIZ!", "USAHA YANG BAGUS!")
    }
}
