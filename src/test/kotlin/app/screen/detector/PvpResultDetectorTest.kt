/*
 * Checks PvpResultDetector.parse on a capture holding a single text element on a 1080×1920 screen.
 * A result is expected only when the phrase is one of the detector's result phrases and the
 * element sits in the middle band. Otherwise parse returns null.
 */
package app.screen.detector

import alert.support.CountryProvider
import me.dravomex.network.model.PvpResult
import me.dravomex.recognition.DefaultOcrBlock
import me.dravomex.recognition.DefaultOcrElement
import me.dravomex.recognition.DefaultOcrFrame
import me.dravomex.recognition.DefaultOcrLine
import me.dravomex.recognition.DefaultOcrResult
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/** The result banner is read only from the middle band of the screen, in the user's language. */
class PvpResultDetectorTest {
    /**
     * Only getLocalCountryName carries a value, the language code; the other two methods return
     * empty strings.
     */
    private fun detector(language: String) = PvpResultDetector(object : CountryProvider {
        override fun getCountryName(countryCode: Int) = ""
        override fun getLocalCountryName() = language
        override fun getCountryCode() = ""
    })

    /**
     * The element is a 480×80 box at x=300 with the given top; the line, block and result all use
     * the full screen frame, so only the element's frame says where the text is.
     */
    private fun capture(text: String, top: Int): DefaultOcrResult {
        val screen = DefaultOcrFrame(0, 0, 1080, 1920)
        val element = DefaultOcrElement(DefaultOcrFrame(300, top, 480, 80), text)
        return DefaultOcrResult(screen, listOf(DefaultOcrBlock(screen, listOf(DefaultOcrLine(screen, listOf(element), text)), text)))
    }

    @Test
    fun readsWinAndLossInTheMiddleBandOnly() {
        // Worked example: tops of 900 are accepted, while 400 (too high) and 1300 (too low) on the
        // 1920-high screen give null; "BATTLE" at 900 gives null because it is not a result
        // phrase.
        assertEquals(ScreenState.PvpResultScreen(PvpResult.Won), detector("en").parse(capture("YOU WIN", 900)))
        assertEquals(ScreenState.PvpResultScreen(PvpResult.Lost), detector("de").parse(capture("GUT GEKÄMPFT!", 900)))
        assertNull(detector("en").parse(capture("YOU WIN!", 400)))
        assertNull(detector("en").parse(capture("GOOD EFFORT!", 1300)))
        assertNull(detector("en").parse(capture("BATTLE", 900)))
    }
}
