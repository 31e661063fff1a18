package me.dravomex.friendship.search

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import me.dravomex.screen.ScreenTest
import me.pokemate.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** Trainer search as a user runs it at phone size: a typed name finds the trainer. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class SearchTrainersScreenTest : ScreenTest() {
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
        run.draw("i17-search-trainers")
        assertTrue(server.lastRequestTo("user/search")!!.body.contains("mis"))
        assertEquals(listOf("misty"), screen.viewModel.results.value!!.map { it.username })
        assertTrue("misty" in run.shownTexts())
        run.stop()
    }
}
