/*
 * Runs trainer search through the ScreenTest harness: run signs trainers up, starts and navigates
 * the app, taps, waits and draws, and server keeps the requests the app sent. Text is typed into
 * the first EditText a depth-first walk finds. One test finds misty by a prefix and asks her for
 * friendship; the other searches a name with no match and empties it with the clear icon.
 */
package me.dravomex.friendship.search

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.databinding.DataBindingUtil
import app.databinding.SearchTrainersBinding2
import app.databinding.TrainerSearchItemBinding
import app.icons.DrawableIds
import app.raid3.BrideNorUtilsKt
import me.dravomex.design.button.IconButton
import me.dravomex.screen.ScreenTest
import me.dravomex.screen.allViews
import me.pokemate.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast

/** Trainer search as a user runs it at phone size: a typed name finds the trainer, whom a tap on add asks for friendship. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class SearchTrainersScreenTest : ScreenTest() {
    /**
     * Depth-first in child order: the view itself if it is an EditText, else the fields of its
     * children; any other view gives an empty list.
     */
    private fun editTexts(view: View): List<EditText> = (view as? EditText)?.let { listOf(it) }
        ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { editTexts(group.getChildAt(it)) } }.orEmpty()

    @Test
    fun aTypedNameFindsTheTrainer() {
        run.otherTrainer("misty")
        run.signUp("ash")
        run.start()
        run.navigate(R.id.to_search_trainers)
        val screen = run.screen as SearchTrainersFragment
        editTexts(screen.requireView()).first().setText("mis")
        assertTrue(run.await { screen.recyclerView.childCount == 1 })
        run.draw("search-trainers")
        assertTrue(server.lastRequestTo("user/search")!!.body.contains("mis"))
        assertEquals(listOf("misty"), screen.viewModel.results.value!!.map { it.username })
        assertTrue("misty" in run.shownTexts())
        val add = screen.recyclerView.getChildAt(0).allViews().filterIsInstance<IconButton>().single()
        assertTrue(add.isShown)
        // a trainer not yet asked is offered the add icon; a sent request shows the accept icon
        val row = DataBindingUtil.getBinding<TrainerSearchItemBinding>(screen.recyclerView.getChildAt(0))!!.mSelectedItem
        // buttonLabel holds a drawable id as an int, so both sides go through getIntValue before
        // comparing.
        assertEquals(BrideNorUtilsKt.getIntValue(DrawableIds.ADD), row.buttonLabel.value)
        run.tap(add)
        assertTrue(run.await { ShadowToast.getTextOfLatestToast()?.contains("misty") == true })
        assertTrue(run.await { row.buttonLabel.value == BrideNorUtilsKt.getIntValue(DrawableIds.ACCEPT) })
        assertTrue(server.lastRequestTo("friendship_request") != null)
        run.stop()
    }

    @Test
    fun aNameNobodyHasKeepsTheClearIconWhichEmptiesTheSearch() {
        run.signUp("ash")
        run.start()
        run.navigate(R.id.to_search_trainers)
        val screen = run.screen as SearchTrainersFragment
        // mboundView2 is the binding's generated field for the clear icon, a view bound without an
        // id of its own.
        val clear = DataBindingUtil.getBinding<SearchTrainersBinding2>(screen.requireView())!!.mboundView2
        editTexts(screen.requireView()).first().setText("zubat")
        // Waits for the request carrying zubat, then idles so its empty answer has reached
        // results.
        assertTrue(run.await { server.lastRequestTo("user/search")?.body?.contains("zubat") == true })
        run.idle()
        assertTrue(screen.viewModel.results.value.isNullOrEmpty())
        // A width above zero shows the icon is laid out, not only set visible.
        assertTrue(clear.isShown && clear.width > 0)
        run.tap(clear)
        assertTrue(run.await { screen.viewModel.searchQuery.value.isNullOrEmpty() })
        run.stop()
    }
}
