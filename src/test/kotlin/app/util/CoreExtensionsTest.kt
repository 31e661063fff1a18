/*
 * Checks three helpers: experiment-code validation, error categorisation and message shortening.
 */
package app.util

import me.dravomex.network.ConnectionError
import me.dravomex.network.ServerError
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class CoreExtensionsTest {

    @Test
    fun experimentCodeIsOneNonDigitThenOneDigit() {
        // "A7" is valid; a leading digit, a third character or no digit at all each make the code
        // invalid.
        assertTrue(isValidExperimentCode("A7"))
        assertFalse(isValidExperimentCode("7A"))
        assertFalse(isValidExperimentCode("A77"))
        assertFalse(isValidExperimentCode("AB"))
    }

    @Test
    fun errorCategoryPutsConnectionBeforeServerStatusBeforeTheRest() {
        // A ConnectionError wrapping a ServerError still counts as a connection error, so the
        // wrapper decides before the inner status error.
        assertEquals("connection_error", errorCategory(ConnectionError(ServerError(500))))
        assertEquals("server_status_code_error", errorCategory(ServerError(500)))
        assertEquals("unexpected_error", errorCategory(IllegalStateException()))
    }

    @Test
    fun longInputsAreCutAroundTheOffsetOrToTheTail() {
        // A 500-character input, long enough to be cut.
        val input = "x".repeat(500)
        // With offset -1, a 150-character input comes back unchanged.
        assertEquals(input.take(150), input.take(150).shortenForMessage(-1))
        // With offset -1, the 500 characters become "....." followed by the last 60.
        assertEquals("....." + "x".repeat(60), input.shortenForMessage(-1))
        // With offset 100, 60 characters are kept with "....." on both sides.
        assertEquals("....." + "x".repeat(60) + ".....", input.shortenForMessage(100))
    }
}
