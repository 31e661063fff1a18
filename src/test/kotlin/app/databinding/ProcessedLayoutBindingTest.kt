/*
 * Inflates layouts with the app theme and checks the bindings built on them. The cases are a bound
 * text item, a toolbar title, a list binding whose recyclerView is the root itself, the
 * stateful-data layout's content frame and nested empty screen, and the empty screen's message and
 * button. A binding variable reaches the views only through executePendingBindings, so each test
 * that sets one calls it before asserting.
 */
package app.databinding

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.databinding.library.baseAdapters.BR
import androidx.appcompat.widget.Toolbar
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.test.core.app.ApplicationProvider
import app.ui2.TextListAdapter
import me.pokemate.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import dev.icerock.moko.resources.desc.RawStringDesc

@RunWith(RobolectricTestRunner::class)
class ProcessedLayoutBindingTest {
    /**
     * The ContextThemeWrapper gives the inflated layouts the app's theme attributes.
     */
    private val inflater = LayoutInflater.from(android.view.ContextThemeWrapper(ApplicationProvider.getApplicationContext(), R.style.AppTheme))

    @Test
    fun textItemBindingShowsItsBoundText() {
        val root = inflater.inflate(R.layout.item_text, null) as TextView
        // The root itself is the TextView the binding exposes as titleText.
        val binding = ItemTextBinding(null, root)

        // BR.item takes the adapter's Item, which wraps a StringDesc.
        binding.setVariable(BR.item, TextListAdapter.Item(RawStringDesc("Raid at noon")))
        binding.executePendingBindings()

        // titleText is the root view, not a child of it.
        assertSame(root, binding.titleText)
        assertEquals("Raid at noon", root.text.toString())
    }

    @Test
    fun listBindingFindsTheRecyclerViewTheFragmentsLookUp() {
        val root = inflater.inflate(R.layout.bound_recycler_view_no_divider, null)

        val binding = RecyclerListBinding4(null, root)

        assertSame(root, binding.recyclerView)
        // The root carries the id the fragments look up, so findViewById on it returns the root.
        assertSame(root, root.findViewById(R.id.recyclerView))
    }

    @Test
    fun toolbarBindingShowsItsBoundTitle() {
        val root = inflater.inflate(R.layout.view_bound_toolbar, null) as Toolbar
        val binding = ToolbarBinding2(null, root)

        // BR.title takes a plain String here.
        binding.setVariable(BR.title, "Clans")
        binding.executePendingBindings()

        assertEquals("Clans", root.title.toString())
    }

    @Test
    fun statefulDataLayoutHoldsTheContentFrameTheFragmentsFill() {
        val root = inflater.inflate(R.layout.view_stateful_data, null) as SwipeRefreshLayout

        assertNotNull(root.findViewById(R.id.vgContent))
        // The empty screen sits inside the include tagged binding_1 and is found by its
        // "layout/view_empty_screen_0" tag.
        assertNotNull(root.findViewWithTag<View>("binding_1").findViewWithTag<View>("layout/view_empty_screen_0"))
    }

    @Test
    fun emptyScreenShowsItsMessageAndItsButtonRunsTheAction() {
        val binding = ViewEmptyScreenBindingImpl(null, inflater.inflate(R.layout.view_empty_screen, null))
        var retried = false
        val emptyScreen = oblelix.ObleLixViewModel()
        // Only a header message and a main button are given.
        emptyScreen.show(headerMessage = RawStringDesc("No raids"), mainButtonTitle = RawStringDesc("Retry"), mainButtonClick = { retried = true })

        binding.setAction(emptyScreen)
        binding.executePendingBindings()
        // The click comes after executePendingBindings has wired the button, and mainButtonClick
        // sets retried.
        binding.primaryButton.performClick()

        assertEquals("No raids", binding.titleText.text.toString())
        // No secondary button was given, so it stays GONE.
        assertEquals(View.GONE, binding.secondaryButton.visibility)
        assertEquals(true, retried)
    }
}
