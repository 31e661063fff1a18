/*
 * Two Robolectric checks on small views themed with AppTheme. TwoSidedTextItem must put its two
 * texts into a binding over item_two_sided_text and run its action when the end text is clicked.
 * IconLabelView must accept a text and a drawable.
 */
package app.ui2

import android.content.Context
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import androidx.test.core.app.ApplicationProvider
import app.databinding.DialogButtonsBinding
import app.raid3.IconLabelView
import dev.icerock.moko.resources.desc.RawStringDesc
import me.pokemate.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TwoSidedTextItemTest {

    @Test
    fun headerShowsBothTextsAndTheEndTextRunsTheAction() {
        var cleared = false
        // The first text is expected in subtitleText and the second in titleText; the action only
        // flips cleared.
        val adapter = TwoSidedTextItem(RawStringDesc("Selected"), RawStringDesc("Clear all")) { cleared = true }
        val context = ContextThemeWrapper(ApplicationProvider.getApplicationContext(), R.style.AppTheme)
        // The binding is built directly over a layout inflated without a parent, with null as its
        // first argument.
        val binding = DialogButtonsBinding(null, LayoutInflater.from(context).inflate(R.layout.item_two_sided_text, null))

        // Binds position 0 through a holder made from the adapter's inner AbstractBindingHolder.
        adapter.onBindViewHolder(adapter.AbstractBindingHolder(binding), 0)

        assertEquals("Selected", binding.subtitleText.text.toString())
        assertEquals("Clear all", binding.titleText.text.toString())
        // Clicking titleText, not the root, is what must run the action.
        binding.titleText.performClick()
        assertTrue(cleared)
    }

    @Test
    fun anIconLabelViewTakesItsTextAndIcon() {
        val context = ContextThemeWrapper(ApplicationProvider.getApplicationContext(), R.style.AppTheme)
        // Built through reflection with access checks turned off, using the constructor that takes
        // only a Context.
        val view = IconLabelView::class.java.getDeclaredConstructor(Context::class.java).apply { isAccessible = true }.newInstance(context)
        view.text = "Request sent"
        // Only the text is asserted afterwards; setting the drawable just has to succeed.
        view.setDrawable(R.drawable.ACCEPT)
        assertEquals("Request sent", view.text.toString())
    }
}
