/*
 * Recognizes the get-ready banner the same way: child groups with a header top in the upper half
 * of the root header are compared with the localized text for the current country. The first one
 * scoring above 0.8 yields ScreenState.Hidden; otherwise parse returns null.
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

class GetReadyDetector(val screen: CountryProvider) : ScreenParser<ScreenState>() {

    override fun parse(result: RecognitionResult): ScreenState? {
        val textHeader = result.rootHeader
        val height = textHeader.height
        val subGroups = result.childGroups.filter {
            it.groupHeader.top < height / 2
        }.ifEmpty { null }

        return subGroups?.find {
            similarityScore(it.subGroupName, getReadyText.getLocalizedValue(screen.getLocalCountryName())) > 0.8
        }?.let {
            ScreenState.Hidden
        }
    }


    companion object {
        val getReadyText = LocalizedResource("Get Ready!", "Mach dich startklar!", "Get Ready!",
            "¡Prepárate!", "Prêt?", "Prepare-se!", "スペシャルアタック！", "Preparati!",
            "Get Ready!",  "เตรียมพร\uf70bอม!", "Приготовься!", "Hazırlan!", "Bersiap!")
    }
}
