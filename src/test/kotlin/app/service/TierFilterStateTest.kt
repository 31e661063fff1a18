/*
 * Checks the label TierFilterState derives from the available tiers and a selection, read through
 * the ObservableData that its text is cast to.
 */
package app.service

import app.icons.StringIds
import app.observable.ObservableData
import dev.icerock.moko.resources.desc.desc
import me.dravomex.metadata.RaidTier
import me.dravomex.metadata.localizeName
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TierFilterStateTest {
    private val available = RaidTier.getAvailableTiers(false, false)

    /**
     * Builds a new state for each selection and unwraps the current value; the cast fails the test
     * if text is not an ObservableData.
     */
    private fun label(selected: Set<RaidTier>?) = (TierFilterState(available, selected).text as ObservableData<*>).value

    @Test
    fun theTierLabelFollowsTheSelection() {
        // A null selection yields no label at all.
        assertNull(label(null))
        // Everything selected and nothing selected both read as "all tiers".
        assertEquals(StringIds.allTiers.desc(), label(available.toSet()))
        assertEquals(StringIds.allTiers.desc(), label(emptySet()))
        // A single tier shows that tier's own localized name.
        assertEquals(RaidTier.TIER_5.localizeName(), label(setOf(RaidTier.TIER_5)))
        // Two or more tiers use the tierListFormat resource; only the resource is compared, not
        // the formatted text.
        assertEquals(StringIds.tierListFormat, (label(setOf(RaidTier.TIER_5, RaidTier.MEGA)) as dev.icerock.moko.resources.desc.ResourceFormattedStringDesc).stringRes)
    }
}
