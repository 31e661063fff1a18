/*
 * Opens the counter details dialog through the screen runner's navigation, passing a
 * CounterInformation whose search string is "fire&water". The test finds the one dialog fragment
 * among the host's child fragments and reaches its buttons through the view's data binding. The
 * runner is idled after each click so the clipboard write and the dismissal take effect before the
 * checks. The runner must be started before navigating and stopped at the end.
 */
package me.dravomex.raid.counter

import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import me.dravomex.network.model.CounterInformation
import me.dravomex.screen.ScreenTest
import me.pokemate.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** Counter details: its copy button copies the search string and leaves the details open; got it closes them. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class CounterDetailsScreenTest : ScreenTest() {
    @Test
    fun theCopyButtonCopiesTheSearchString() {
        run.start()
        run.navigate(R.id.to_counter_details, Bundle().apply { putParcelable("counterInformation", CounterInformation(150, null, "fire&water", null)) })
        // single() fails if no dialog, or more than one, is among the host's fragments.
        val details = run.host.childFragmentManager.fragments.filterIsInstance<CounterDetailsDialogFragment>().single()
        val binding = DataBindingUtil.getBinding<app.databinding.CounterDetailsBindingBase>(details.requireView())!!

        binding.copyButton.performClick()
        run.idle()
        val clipboard = run.activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals("fire&water", clipboard.primaryClip!!.getItemAt(0).text.toString())
        assertTrue("the details stay open", details.isAdded)

        binding.gotItButton.performClick()
        run.idle()
        assertTrue("got it closes the details", run.host.childFragmentManager.fragments.none { it is CounterDetailsDialogFragment })
        run.stop()
    }
}
