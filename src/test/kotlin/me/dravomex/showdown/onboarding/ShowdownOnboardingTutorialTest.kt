/*
 * Opens the showdown onboarding activity with the tutorial not skipped and checks its layout and
 * its flow. The layout checks search the whole view tree through View.all and compare window
 * positions. The Next area must span the screen width at the bottom, and the step texts must come
 * in a fixed order without overlapping. The flow check clicks Next four times: each click must
 * move full opacity to the next of the four step cards, and the last click must replace the
 * tutorial with the create-account fragment.
 */
package me.dravomex.showdown.onboarding

import me.dravomex.screen.draw
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import app.pvp.onboarding.PvpCreateAccountFragment
import app.pvp.onboarding.PvpTutorialFragment
import me.dravomex.design.ButtonArea
import me.dravomex.design.PrimaryButton
import me.dravomex.screen.FreshAppStart
import me.pokemate.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class ShowdownOnboardingTutorialTest {
    @get:Rule val fresh = FreshAppStart()

    /**
     * Yields this view and then every descendant depth-first, lazily, so filterIsInstance and
     * single can search the whole tree.
     */
    private fun View.all(): Sequence<View> = sequenceOf(this) + ((this as? ViewGroup)?.let { g -> (0 until g.childCount).asSequence().flatMap { g.getChildAt(it).all() } } ?: emptySequence())

    @Test
    fun theTutorialLaysOutAndItsNextButtonWalksTheFourStepsToCreateAccount() {
        val intent = Intent(ApplicationProvider.getApplicationContext(), PvpShowdownOnboardingActivity::class.java).putExtra("skip_tutorial", false)
        val activity = Robolectric.buildActivity(PvpShowdownOnboardingActivity::class.java, intent).setup().visible().get()
        shadowOf(Looper.getMainLooper()).idle()
        val tutorial = activity.supportFragmentManager.findFragmentById(R.id.vgFragmentContainer) as PvpTutorialFragment
        val view = tutorial.requireView()
        val root = activity.window.decorView
        val area = view.findViewById<ButtonArea>(R.id.btnNext)!!
        val next = area.all().filterIsInstance<PrimaryButton>().single()
        // the button area spans the screen at its bottom; the title, video and step texts stack above it
        assertEquals(root.width, area.width)
        val areaTop = IntArray(2).also { area.getLocationInWindow(it) }[1]
        // Allows one pixel of rounding slack: the area's bottom must reach the bottom of the
        // tutorial view.
        assertTrue(areaTop + area.height >= view.height - 1 && next.height > 0)
        // Pairs each shown, non-empty, non-button text with its top edge in the window, kept in
        // tree order.
        val texts = view.all().filterIsInstance<TextView>().filter { it !is android.widget.Button && it.text.isNotEmpty() && it.isShown && it.height > 0 }
            .map { IntArray(2).also { p -> it.getLocationInWindow(p) }[1] to it }.toList()
        // The texts are compared in tree order, so the expected order is step 1, step 3, step 2.
        // Only texts outside a PrimaryButton that start with the "Pvp showdown" prefix count.
        assertEquals(listOf(R.string.pvpShowdownTutorialStep1, R.string.pvpShowdownTutorialStep3, R.string.pvpShowdownTutorialStep2).map(activity::getString),
            texts.filter { it.second.parent !is PrimaryButton && it.second.text.toString().startsWith("Pvp showdown") }.map { it.second.text.toString() })
        draw(root, "showdown-tutorial")
        // Neighbouring texts must not overlap vertically unless they share a parent, because texts
        // under the same parent may sit side by side.
        texts.zipWithNext().forEach { (a, b) -> assertTrue(a.first + a.second.height <= b.first || b.second.parent === a.second.parent) }
        val video = view.findViewById<View>(R.id.cvVideoWrapper)!!
        assertTrue(video.height > 0 && video.width > 0)

        // each Next highlights the following step's card; the fourth step's Next moves on to account creation
        val steps = view.findViewById<ViewGroup>(R.id.llCurrentStep)!!
        val cards = (0 until steps.childCount).map { steps.getChildAt(it) }
        assertEquals(4, cards.size)
        for (step in 1..4) {
            // Idles first so the previous click's alpha change has been applied before the cards
            // are read.
            shadowOf(Looper.getMainLooper()).idle()
            // The highlighted card is the first one with alpha 1, so before the nth click it must
            // be index n − 1.
            assertEquals("step $step", step - 1, cards.indexOfFirst { it.alpha == 1f })
            assertTrue(cards.all { it.width > 0 && it.height > 0 })
            next.performClick()
        }
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.supportFragmentManager.findFragmentById(R.id.vgFragmentContainer) is PvpCreateAccountFragment)
        draw(root, "showdown-create-account")
    }
}
