/*
 * Checks the selector view model's row highlighting. Rows made by its item factory each observe
 * their own highlight flag. The first option starts highlighted, and choosing the second moves
 * both the highlight and the selected value to it.
 */
package me.dravomex.selector

import alert.support.PickerOption
import alert.support.SelectorDefinition
import android.os.Bundle
import app.logging.LogDispatcher
import dev.icerock.moko.resources.desc.StringDesc
import dev.icerock.moko.resources.desc.desc
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SelectorViewModelTest {
    private fun option(value: String) = PickerOption(text = value.desc(), value = Bundle().apply { putString("v", value) })

    @Test
    fun choosingAnOptionHighlightsOnlyItAndKeepsIt() {
        val first = option("a")
        val second = option("b")
        val viewModel = SelectorViewModel(SelectorDefinition("t".desc(), first.value, listOf(first, second), null), LogDispatcher())
        // Both rows come from the view model's own factory, so a choice made through one row has
        // to reach the other row's highlight.
        val rows = listOf(first, second).map { item -> viewModel.itemFactory().also { it.setItem(item) } }
        val highlighted = rows.map { row -> mutableListOf<Boolean>().also { seen -> row.itemHighlighted.addObserver { seen += it } } }
        // last() throws on an empty list, so this check needs each observer to have been called at
        // least once when it was added.
        assertEquals(listOf(true, false), highlighted.map { it.last() })

        rows[1].onSelect(second)

        assertEquals(second.value, viewModel.selectedItem)
        assertEquals(listOf(false, true), highlighted.map { it.last() })
        assertEquals(false, viewModel.hasDefaultOption)
    }
}
