/*
 * Checks ChargedMoveStageMapper's bands: progress 0–32 gives stage 0, 33–65 stage 1, 66–98 stage 2
 * and 99–100 stage 3.
 */
package me.dravomex.showdown.battle

import org.junit.Assert.assertEquals
import org.junit.Test

class ChargedMoveStageTest {
    @Test
    fun progressBoundsGiveTheStageSentWithTheMove() {
        val stages = listOf(0, 32, 33, 65, 66, 98, 99, 100).map { ChargedMoveStageMapper(it) }
        assertEquals(listOf(0, 0, 1, 1, 2, 2, 3, 3), stages.map { it.value })
    }
}
