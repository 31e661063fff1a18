/*
 * Checks the fill alpha for the charged-move buttons with the steps 0.1 to 0.4: null gives 0.2,
 * 1.6 gives 0.3, and 3.0 stays on the last step, 0.4.
 */
package me.dravomex.showdown.battle

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ChargedMoveButtonAlphaTest {
    private val alphas = listOf(0.1f, 0.2f, 0.3f, 0.4f)

    @Test
    fun fillUsesNextStepAndStaysOnLast() {
        assertEquals(0.2f, ChargedMove1ButtonFilledAlphaLambda(null, alphas))
        assertEquals(0.3f, ChargedMove1ButtonFilledAlphaLambda(1.6, alphas))
        assertEquals(0.4f, ChargedMove2ButtonFilledAlphaLambda(3.0, alphas))
    }
}
