/*
 * Checks the text formattedString gives for a bounded level interval, a named rank interval and a
 * null interval.
 */
package app.model3

import androidx.test.core.app.ApplicationProvider
import android.content.Context
import me.dravomex.network.model.LevelInterval
import me.dravomex.network.model.RankInterval
import me.pokemate.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class IntervalTextTest {
    private val context: Context = ApplicationProvider.getApplicationContext()

    @Test
    fun intervalsFormatTheirBoundsAndNamedCasesUseTheirOwnText() {
        val level = LevelInterval.values().first()
        // A bounded interval fills intervalRange with its from and to values.
        assertEquals(context.getString(R.string.intervalRange, level.from, level.to),
            level.formattedString().toString(context))
        assertEquals(context.getString(R.string.rank21To24), RankInterval.RANK_21_24.formattedString().toString(context))
        // formattedString can be called on a null interval and gives anyInterval.
        assertEquals(context.getString(R.string.anyInterval), (null as LevelInterval?).formattedString().toString(context))
    }
}
