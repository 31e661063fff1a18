/*
 * Recognizes the attack-incoming banner: among recognized child groups whose header starts in the
 * upper half of the root header, it looks for one whose name scores above 0.8 against the
 * localized banner text. A match yields ScreenState.Unknown; otherwise parse returns null.
 */
package app.screen.detector

import alert.support.CountryProvider
import me.dravomex.metadata.LocalizedResource
import me.dravomex.metadata.getLocalizedValue
import app.recognition.RecognitionResult
import recognition.childGroups
import recognition.groupHeader
import recognition.rootHeader
import recognition.subGroupName
import recognition.similarityScore

class AttackIncomingDetector(val screen: CountryProvider) : ScreenParser<ScreenState>() {

    override fun parse(result: RecognitionResult): ScreenState? {
        val textHeader = result.rootHeader
        val height = textHeader.height
        val subGroups = result.childGroups.filter {
            // With a root header height of 1000, only groups whose header top is below 500 are
            // checked.
            it.groupHeader.top < height / 2
        }.ifEmpty { null }

        return subGroups?.find {
            similarityScore(it.subGroupName, attackIncomingText.getLocalizedValue(screen.getLocalCountryName())) > 0.8
        }?.let {
            ScreenState.Unknown
        }
    }


    companion object {
        val attackIncomingText = LocalizedResource("Attack incoming!", "Gegnerische Attacke!",
            "對手將使出特殊招式！", "¡Viene un ataque!", "Une attaque arrive!",  "Lá vem um ataque!", "スペシャルアタックがくる！",
            "Attacco in arrivo!",  "스페셜 어택이 온다!", "การโจมตีกำลังมา!",  "Входящая атака!", "Saldırı geliyor!", "Serangan datang!")
    }
}
